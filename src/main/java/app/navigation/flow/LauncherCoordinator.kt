/*
 * Holds the launcher's dependencies as public properties. LauncherFlowCoordinatorImpl.start reads
 * them inside with(...) in a fixed order: it takes the update status, then the current activity,
 * then the login state, then runs startup, then checks the onboarding state and the rides in
 * progress. Last, the current booking repository loads the chosen ride before the booking flow
 * opens.
 */
package app.navigation.flow

import app.analytics2.TrackEventUseCaseImpl
import app.booking.inprogress.FetchBookingsInProgressUseCase
import app.onboarding.IsOnboardingCompleteUseCase
import app.session.usecase.IsLoggedInUseCase
import app.startup.StartupUseCase
import app.system.background.BackgroundLocationState
import app.system.location.LocationServicesCheck
import app.system.notifications.NotificationPermissionState
import app.system.permissions.LocationPermissionState
import app.system.settings.PlayServicesChecker
import app.update.check.CheckForUpdateUseCase
import app.update.status.GetApplicationUpdateStatus
import lifecycle.ActivityContextProvider
import repository.CurrentBookingRepository

/**
 * contextProvider serves the launcher twice: for the activity whose string gives the deprecation
 * text, and for the activity that open finishes once a flow launches.
 */
class LauncherCoordinator(
    val contextProvider: ActivityContextProvider,
    val isLoggedInUseCase: IsLoggedInUseCase,
    val isOnboardingCompleteUseCase: IsOnboardingCompleteUseCase,
    val notificationPermissionState: NotificationPermissionState,
    val locationPermissionState: LocationPermissionState,
    val backgroundLocationState: BackgroundLocationState,
    val locationServicesCheck: LocationServicesCheck,
    val playServicesChecker: PlayServicesChecker,
    val startupUseCase: StartupUseCase,
    val currentBookingRepository: CurrentBookingRepository,
    val getApplicationUpdateStatusUseCase: GetApplicationUpdateStatus,
    val checkForUpdateUseCase: CheckForUpdateUseCase,
    val fetchBookingsInProgressUseCase: FetchBookingsInProgressUseCase,
    val trackEventUseCase: TrackEventUseCaseImpl,
)
