/*
 * Holds the ActivityContextProvider it is constructed with and nothing more.
 */
package app.device.data

import lifecycle.ActivityContextProvider

class DeviceIdDataSource(
    val contextProvider: ActivityContextProvider,
)
