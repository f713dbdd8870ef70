/*
 * Pairs a device id data source with a push token data source, both read-only properties.
 */
package app.device.repository

import app.device.data.DeviceIdDataSource
import app.device.data.PushTokenDataSource

class DeviceRepository(
    val deviceIdDataSource: DeviceIdDataSource,
    val pushTokenDataSource: PushTokenDataSource,
)
