/*
 * Passes the application, the booking state provider and the onboarding adapter straight to
 * BaseFlowViewModel and adds no behaviour of its own.
 */
package app.ui.components

import android.app.Application
import booking4.DelegatingBookingStateProvider
import app.navigation7.StartOnboardingAdapter as StartDoAdapter
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class AppViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startDoAdapter: StartDoAdapter
) : BaseFlowViewModel(
    application,
    bookingStateProvider,
    startDoAdapter
)
