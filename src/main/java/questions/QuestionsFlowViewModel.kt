/*
 * Questions flow view model: BaseFlowViewModel holds all the behaviour, given the application, the
 * delegating booking state provider and StartQuestionsAdapter.
 */
package questions

import android.app.Application
import app.navigation7.StartQuestionsAdapter
import booking4.DelegatingBookingStateProvider
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

class QuestionsFlowViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startQuestionsAdapter: StartQuestionsAdapter,
) : BaseFlowViewModel(application, bookingStateProvider, startQuestionsAdapter)
