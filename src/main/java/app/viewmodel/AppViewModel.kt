/*
 * Adds no members of its own; it passes the application, booking state provider and start adapter
 * straight to BaseFlowViewModel.
 */
package app.viewmodel

import android.app.Application
import booking4.DelegatingBookingStateProvider
import app.navigation7.StartBraneVanAdapter as StartCqAdapter
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class AppViewModel(
      application: Application,
      bookingStateProvider: DelegatingBookingStateProvider,
      startCqAdapter: StartCqAdapter,
) : BaseFlowViewModel(application, bookingStateProvider, startCqAdapter)
