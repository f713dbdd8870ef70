/*
 * Stores a SystemSettings reference and declares no checks of its own.
 */
package app.system.battery

import app.system.settings.SystemSettings

class BatteryOptimizationCheck(
    val systemSettings: SystemSettings,
)
