/*
 * Value holder pairing a required Throwable with an optional message, an optional Integer
 * localizedMessage and an optional Integer errorCode. equals, hashCode and toString cover all four
 * fields.
 */
package app.status.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Holds the details of an error. */
public final class ErrorDetails {
    public final Throwable error;
    public final String errorMessage;
    public final Integer localizedMessage;
    public final Integer errorCode;

    public ErrorDetails(Throwable throwable, String errorMessage, Integer localizedMessage, Integer errorCode) {
        Intrinsics.checkParameterIsNotNull(throwable, "error");
        this.error = throwable;
        this.errorMessage = errorMessage;
        this.localizedMessage = localizedMessage;
        this.errorCode = errorCode;
    }

    // Applies default values for the arguments whose bits are set in the mask.
    public ErrorDetails(Throwable throwable, String errorMessage, Integer localizedMessage, Integer errorCode, int mask, DefaultConstructorMarker marker) {
        // Bit 2 puts throwable.getMessage() in place of the message, bit 4 sets localizedMessage
        // to null and bit 8 sets errorCode to null; the throwable has no default bit. E.g. mask 6
        // takes the throwable's own message, drops localizedMessage and keeps the given errorCode.
        this(throwable, (mask & 2) != 0 ? throwable.getMessage() : errorMessage, (mask & 4) != 0 ? null : localizedMessage, (mask & 8) != 0 ? null : errorCode);
    }

    public final Throwable getError() {
        return this.error;
    }

    /**
     * Reads the same field as getError under a second name.
     */
    public final Throwable getThrowable() {
        return this.error;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorDetails) {
                ErrorDetails errorDetails = (ErrorDetails) obj;
                // Throwable does not override equals, so two details match only when they hold the
                // same exception object.
                if (Intrinsics.areEqual(this.error, errorDetails.error) && Intrinsics.areEqual(this.errorMessage, errorDetails.errorMessage) && Intrinsics.areEqual(this.localizedMessage, errorDetails.localizedMessage) && Intrinsics.areEqual(this.errorCode, errorDetails.errorCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int errorCodeHash = 0;
        Throwable th = this.error;
        // Uses the usual multiply-by-31 chain, with each null field adding 0; the null check on
        // error stays even though the constructor rejects a null throwable.
        int hashCode = (th != null ? th.hashCode() : 0) * 31;
        String str = this.errorMessage;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.localizedMessage;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.errorCode;
        if (num2 != null) {
            errorCodeHash = num2.hashCode();
        }
        return hashCode3 + errorCodeHash;
    }

    public String toString() {
        return "ErrorDetails(error=" + this.error + ", errorMessage=" + this.errorMessage + ", localizedMessage=" + this.localizedMessage + ", errorCode=" + this.errorCode + ")";
    }
}
