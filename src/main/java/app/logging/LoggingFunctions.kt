package app.logging

/**
 * Logs a debug line; [addToCrashlytics] sends it to the remote log as well.
 */
fun debug(tag: String?, message: String, addToCrashlytics: Boolean = false) =
    AppLogger.debug(tag, message, remote = addToCrashlytics)

/**
 * Logs an error line; [addToCrashlytics] sends it to the remote log as well.
 */
fun errorWithException(tag: String?, message: String, addToCrashlytics: Boolean = false) =
    AppLogger.errorWithException(tag, message, remote = addToCrashlytics)
