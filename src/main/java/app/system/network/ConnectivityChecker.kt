/*
 * Keeps SystemSettings as a property and performs no connectivity check itself.
 */
package app.system.network

import app.system.settings.SystemSettings

class ConnectivityChecker(
    val systemSettings: SystemSettings,
)
