/*
 * Holds the activity provider, current booking repository, system settings and network status as
 * public properties, with no logic.
 */
package app.navigation.flow

import app.system.network.NetworkStatus
import app.system.settings.SystemSettings
import lifecycle.ActivityContextProvider
import repository.CurrentBookingRepository

class PairingCoordinator(
    val contextProvider: ActivityContextProvider,
    val currentBookingRepository: CurrentBookingRepository,
    val systemSettings: SystemSettings,
    val networkStatus: NetworkStatus,
)
