/*
 * Gathers nine collaborators as public read-only properties: booking and fleet state, notification
 * settings, network and location checks, the current activity, and launching other apps. It
 * defines no methods, so callers read what they need straight from it.
 */
package app.tracking.notifications

import app.booking.state.BookingStateUseCase
import app.fleet.current.CurrentFleetsRepository
import app.navigation.flow.ExternalAppLauncher
import app.system.location.LocationServicesCheck
import app.system.network.ConnectivityChecker
import app.system.network.NetworkStatus
import app.system.settings.NotificationSettings
import lifecycle.ActivityContextProvider
import repository.CurrentBookingRepository

class TrackingNotifier(
    val currentBookingRepository: CurrentBookingRepository,
    val currentFleetsRepository: CurrentFleetsRepository,
    val bookingStateUseCase: BookingStateUseCase,
    val notificationSettings: NotificationSettings,
    val networkStatus: NetworkStatus,
    val connectivityChecker: ConnectivityChecker,
    val locationServicesCheck: LocationServicesCheck,
    val contextProvider: ActivityContextProvider,
    val externalAppLauncher: ExternalAppLauncher,
)
