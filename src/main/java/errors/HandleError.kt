package errors

import app.error.AppError

/** Hands a failed call's error to [onError] when the server sent its message, else to [onDomainErrorDetailed]. */
fun AppError?.handleError(onDomainErrorDetailed: () -> Unit, onError: (AppError) -> Unit) {
    if (this != null && !message.isNullOrBlank()) onError(this) else onDomainErrorDetailed()
}
