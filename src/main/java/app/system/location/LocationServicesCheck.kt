/*
 * Wraps SystemSettings as a public property, with no methods.
 */
package app.system.location

import app.system.settings.SystemSettings

class LocationServicesCheck(
    val systemSettings: SystemSettings,
)
