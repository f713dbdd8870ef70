/*
 * Holds SystemSettings as its only property and declares no methods.
 */
package app.system.background

import app.system.settings.SystemSettings

class BackgroundLocationState(
    val systemSettings: SystemSettings,
)
