/*
 * Profile flow view model: BaseFlowViewModel holds all the behaviour, given the application, the
 * delegating booking state provider and StartProfileAdapter.
 */
package profile

import android.app.Application
import app.navigation7.StartProfileAdapter
import booking4.DelegatingBookingStateProvider
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class ProfileViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startProfileAdapter: StartProfileAdapter,
) : BaseFlowViewModel(application, bookingStateProvider, startProfileAdapter)
