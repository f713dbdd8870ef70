/*
 * Flow view model for adding a card. It hands the application, the booking state provider and the
 * add-card flow starter unchanged to BaseFlowViewModel.
 */
package payments

import android.app.Application
import app.navigation7.StartAddCardFlowAdapter
import booking4.DelegatingBookingStateProvider
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class AddCardFlowViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startAddCardFlow: StartAddCardFlowAdapter,
) : BaseFlowViewModel(application, bookingStateProvider, startAddCardFlow)
