/*
 * Declares no members of its own. It passes the application, the booking state provider and the
 * prebooking starter unchanged to BaseFlowViewModel, which supplies all of its behaviour.
 */
package history

import android.app.Application
import app.navigation7.StartReferencePrebooking
import booking4.DelegatingBookingStateProvider
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class HistoryViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startReferencePrebooking: StartReferencePrebooking,
) : BaseFlowViewModel(
    application,
    bookingStateProvider,
    startReferencePrebooking,
)
