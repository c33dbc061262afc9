/*
 * Static factories wrap a value, an ErrorDetails or nothing in the matching Outcome subclass and
 * widen it to Outcome<T>. failure rejects a null ErrorDetails before building anything.
 */
package app.billing.result;

import app.status.error.ErrorDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory methods for {@link Outcome} instances.
 */
public final class Results {

  public static final <T> Outcome<T> empty() {
    return (Outcome) (new Outcome.Empty());
  }

  public static final <T> Outcome<T> failure(ErrorDetails errorDetails) {
    Intrinsics.checkNotNullParameter(errorDetails, "errorDetails");
    return (Outcome) (new Outcome.Failure(errorDetails));
  }

  public static final <T> Outcome<T> success(T data) {
    return (Outcome) (new Outcome.Success(data));
  }
}
