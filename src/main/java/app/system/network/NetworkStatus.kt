/*
 * Holds SystemSettings and exposes nothing beyond that one property.
 */
package app.system.network

import app.system.settings.SystemSettings

class NetworkStatus(
    val systemSettings: SystemSettings,
)
