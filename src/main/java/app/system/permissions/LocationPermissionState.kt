/*
 * Stores SystemSettings as its single property and defines no behaviour.
 */
package app.system.permissions

import app.system.settings.SystemSettings

class LocationPermissionState(
    val systemSettings: SystemSettings,
)
