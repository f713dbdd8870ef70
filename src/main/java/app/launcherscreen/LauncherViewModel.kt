package app.launcherscreen

import android.app.Application
import app.analytics2.TrackAnalyticsEventUseCase
import app.events.Action
import booking4.BookingStateProvider
import com.belronex.passengerapp.presentation.base.FlowActivityViewModel

/**
 * The launcher's view model: once the splash is up it hands the deep-link action (if any) to the launcher flow,
 * which opens the user's first screen.
 */
class LauncherViewModel(
    application: Application,
    getNavigationParamsUseCase: BookingStateProvider,
    screenLoader: suspend (Action?) -> Unit,
    trackEventUseCase: TrackAnalyticsEventUseCase,
) : FlowActivityViewModel(application, getNavigationParamsUseCase, screenLoader)
