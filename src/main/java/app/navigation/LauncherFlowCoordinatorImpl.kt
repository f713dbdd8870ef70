package app.navigation

import android.os.Bundle
import app.analytics2.TrackAnalyticsEventUseCase
import app.events.Action
import app.flow.DelegatingLoader
import app.navigation.flow.LauncherCoordinator
import app.navigation2.Flow
import app.navigation2.FlowLauncher
import app.util2.FlowTargets
import com.belronex.fleetcars.R
import domain.isInProgress
import error.PricingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Outcome
import result.Result
import update.state.UpdateState

/**
 * Coordinates the launcher flow: the first screen after the splash, and the deprecation notice
 * of an app version that is no longer supported.
 */
class LauncherFlowCoordinatorImpl(
    val analyticsEventTracker: TrackAnalyticsEventUseCase,
    val deprecatedMobileWebAlertManager: DeprecatedMobileWebAlertManager,
    private val launcherCoordinator: LauncherCoordinator,
    private val navigator: FlowLauncher,
) {

    /** Opens the first screen for the user, handing on the deep-link [action]. */
    suspend fun start(action: Action?) {
        with(launcherCoordinator) {
            val status = getApplicationUpdateStatusUseCase.getStatus(UPDATE_STATUS_TIMEOUT)
            if (status is UpdateState.Deprecated) {
                val host = contextProvider.currentActivity ?: return
                FlowStartRoutine(this@LauncherFlowCoordinatorImpl)()
                withContext(Dispatchers.Main) {
                    DeprecationNoticeNavigation(
                        this@LauncherFlowCoordinatorImpl,
                        host,
                        host.getString(R.string.deprecation_notice_description),
                    )()
                }
                return
            }
            if (!isLoggedInUseCase.isLoggedIn()) {
                open(FlowTargets.EXIT_FLOW, action)
                return
            }
            startupUseCase()
            if (isOnboardingCompleteUseCase.isOnboardingComplete() !is Result.Loading) {
                open(FlowTargets.ONBOARDING, action)
                return
            }
            // the ride in progress, or the ride a push or link names (DeepLinkHandlerImpl), is loaded before its tracking
            // opens, as the app does inside (HistoryCoordinatorImpl.goToElnoVia, lastBookingNavigationCoroutine)
            val ride = (fetchBookingsInProgressUseCase.fetch(null) as? Outcome.SuccessOutcome)?.data?.firstOrNull {
                if (action is Action.ElnoVia) it.id == action.bookingId else action == null && it.isInProgress
            }
            if (ride != null) {
                DelegatingLoader(currentBookingRepository).load(ride)
                open(FlowTargets.BOOKING, Action.ElnoVia(ride.id))
                return
            }
            // adding a favourite (from the favourites list or the address search) is the add-favourite flow's
            if (action is Action.CreateFavourite) {
                open(FlowTargets.ADD_FAVOURITE, action)
                return
            }
            // editing one (from the favourites list or a favourite's actions sheet) is the manage-favourites flow's
            if (action is Action.EditFavourite) {
                open(FlowTargets.MANAGE_FAVOURITES, action)
                return
            }
            open(FlowTargets.BOOKING, action)
        }
    }

    private suspend fun open(target: Flow, action: Action?) {
        try {
            navigator.launch(target, Bundle().apply { action?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", it) } })
        } catch (exception: PricingException) {
            // FlowLauncherImpl has logged the missing flow
            return
        }
        withContext(Dispatchers.Main) { launcherCoordinator.contextProvider.currentActivity?.finish() }
    }

    private companion object {
        const val UPDATE_STATUS_TIMEOUT = 5000L
    }
}
