/*
 * Models an operation's result as three nested subclasses. Empty carries nothing, Success carries
 * data that may be null, and Failure carries non-null ErrorDetails and also exposes them through
 * the Error interface. Callers tell the cases apart with instanceof, and Success and Failure
 * compare by their payload.
 */
package app.billing.result;

import app.status.error.ErrorDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of an operation: empty, a [data] on success or [ErrorDetails] on failure.
 */
public abstract class Outcome<T> {

  public Outcome() {
  }

  /**
   * Each nested subclass calls this constructor with super(null). It only delegates to the
   * no-argument constructor.
   */
  public Outcome(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Success<T> extends Outcome<T> {

    public final T getData() {
      return this.data;
    }

    public final T data;

    public Success(T data) {
      super(null);
      this.data = data;
    }

    @Override public boolean equals(Object obj) {
      if (this != obj) {
        return obj instanceof Outcome.Success && Intrinsics.areEqual(this.data, ((Outcome.Success) obj).data);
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

  public static final class Failure<T> extends Outcome<T> implements Error {

    public final ErrorDetails getErrorDetails() {
      return this.errorDetails;
    }

    public final ErrorDetails errorDetails;

    /**
     * Unlike Success.equals, this has no identity shortcut. Two Failures are equal exactly when
     * their ErrorDetails are equal, and a null argument fails the instanceof test.
     */
    public boolean equals(Object o) {
      if (!(o instanceof Outcome.Failure)) return false;
      return Intrinsics.areEqual(this.errorDetails, ((Failure) o).errorDetails);
    }

    public int hashCode() {
      return this.errorDetails != null ? this.errorDetails.hashCode() : 0;
    }

    public String toString() {
      return "Failure(errorDetails=" + this.errorDetails + ")";
    }

    public Failure(ErrorDetails errorDetails) {
      super(null);
      Intrinsics.checkNotNullParameter(errorDetails, "errorDetails");
      this.errorDetails = errorDetails;
    }
  }

  /**
   * The name some callers use for a failed outcome; every Failure is one.
   */
  public interface Error {
    ErrorDetails getErrorDetails();
  }

  /**
   * Empty declares no equals, so two Empty instances are equal only when they are the same object.
   */
  public static final class Empty<T> extends Outcome<T> {

    public Empty() {
      super(null);
    }
  }
}
