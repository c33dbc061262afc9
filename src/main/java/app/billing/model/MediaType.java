package app.billing.model;

/**
 * Kind of a media item: image, video, gif or unknown.
 */
public enum MediaType {
  /**
   * UNKNOWN is declared first, so its ordinal is 0.
   */
  UNKNOWN,
  IMAGE,
  VIDEO,
  GIF;

  MediaType() {

  }
}
