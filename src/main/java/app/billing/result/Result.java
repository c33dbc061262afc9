package app.billing.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of an operation that holds either a [data] on success or an [error] on failure.
 */
public abstract class Result<T> {

  /**
   * Both constructors take no data; the nested cases keep their own fields.
   */
  public Result() {
  }

  /**
   * The marker is ignored; subclasses pass null here.
   */
  public Result(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Success that holds the [data]
   * @param <T> type of the data hold in result
   */
  public static final class Success<T> extends Result<T> {

    public final T getData() {
      return this.data;
    }

    /**
     * data may be null; hashCode then returns 0 and equals compares it through Intrinsics.areEqual.
     */
    public final T data;

    public Success(T data) {
      super(null);
      this.data = data;
    }

    @Override public boolean equals(Object obj) {
      if (this != obj) {
        return obj instanceof Result.Success && Intrinsics.areEqual(this.data, ((Result.Success) obj).data);
      } else {
        return true;
      }
    }

    @Override public int hashCode() {
      T data = this.data;
      return data != null ? data.hashCode() : 0;
    }

    @Override public String toString() {
      return "Success(data=" + this.data + ")";
    }
  }

  /**
   * Failure that holds the [error] with an optional error code and message
   * @param <T> type of hold data
   */
  public static final class Failure<T> extends Result<T> {

    public final Throwable getError() {
      return this.error;
    }

    public final Integer getErrorCode() {
      return this.errorCode;
    }

    public final String getErrorMessage() {
      return this.errorMessage;
    }

    /**
     * The three fields match the three values compared in equals and folded into hashCode.
     */
    public final Throwable error;
    public final Integer errorCode;
    public final String errorMessage;

    @Override public boolean equals(Object obj) {
      if (this != obj) {
        return obj instanceof Result.Failure && Intrinsics.areEqual(this.error, ((Result.Failure) obj).error) && Intrinsics.areEqual(this.errorCode, ((Result.Failure) obj).errorCode) && Intrinsics.areEqual((Object) this.errorMessage, (Object) ((Result.Failure) obj).errorMessage);
      } else {
        return true;
      }
    }

    @Override public int hashCode() {
      Throwable error = this.error;
      int result = error != null ? error.hashCode() : 0;
      Integer errorCode = this.errorCode;
      result = 31 * result + (errorCode != null ? errorCode.hashCode() : 0);
      String errorMessage = this.errorMessage;
      return result * 31 + (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    @Override public String toString() {
      return "Failure(error=" + this.error + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ")";
    }

    public Failure(Throwable error, Integer errorCode, String errorMessage) {
      super(null);
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
    }

    // Default-argument constructor: mask bit 2 drops errorCode, bit 4 drops errorMessage.
    public Failure(Throwable error, Integer errorCode, String errorMessage, int mask, DefaultConstructorMarker marker) {
      // A worked case: mask 6 sets bits 2 and 4 and gives Failure(error, null, null), while mask 0
      // keeps both values. Bit 1 is never tested, so error is always passed through.
      this(error, (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? null : errorMessage);
    }
  }
}
