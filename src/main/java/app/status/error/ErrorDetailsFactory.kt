@file:JvmName("ErrorDetailsFactory")

package app.status.error

/**
 * Builds [ErrorDetails] from Kotlin with named, defaulted arguments: [displayText] defaults to the
 * cause's own message, as in the Java default constructor, and no localized message is set.
 */
fun ErrorDetails(
    cause: Throwable,
    displayText: String? = cause.message,
    errorCode: Int? = null
): ErrorDetails = ErrorDetails(cause, displayText, null, errorCode)
