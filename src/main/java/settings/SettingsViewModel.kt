/*
 * Settings flow view model: BaseFlowViewModel holds all the behaviour, given the application, the
 * delegating booking state provider and StartSettingsFlowAdapter.
 */
package settings

import android.app.Application
import app.navigation7.StartSettingsFlowAdapter
import booking4.DelegatingBookingStateProvider
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class SettingsViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startSettingsFlowAdapter: StartSettingsFlowAdapter,
) : BaseFlowViewModel(application, bookingStateProvider, startSettingsFlowAdapter)
