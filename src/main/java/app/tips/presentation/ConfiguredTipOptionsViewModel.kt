/*
 * Flow view model for configured tip options that adds nothing of its own and passes its three
 * dependencies to BaseFlowViewModel.
 */
package app.tips.presentation

import android.app.Application
import booking4.DelegatingBookingStateProvider
import app.navigation7.StartXsAdapter
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class ConfiguredTipOptionsViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    navigationRulesAdapter: StartXsAdapter,
) : BaseFlowViewModel(application, bookingStateProvider, navigationRulesAdapter)
