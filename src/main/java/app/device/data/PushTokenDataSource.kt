/*
 * Stores an ActivityContextProvider as its only property; it has no operations.
 */
package app.device.data

import lifecycle.ActivityContextProvider

class PushTokenDataSource(
    val contextProvider: ActivityContextProvider,
)
