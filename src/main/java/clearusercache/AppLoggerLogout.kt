package clearusercache

import app.logging.AppLogger
import io.sentry.Sentry

/**
 * Forgets the signed-in user in the remote logs.
 */
fun AppLogger.AppLoggerFunctions.logout() {
    Sentry.setUser(null)
}
