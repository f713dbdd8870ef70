package app.history2

import domain.Booking2
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsViewModel

internal suspend fun historyDetailsUpdateContinuation(
    viewModel: HistoryDetailsViewModel,
    updateInput: Booking2,
) {
    val liveData = viewModel.paymentUiModel
    val domainCardUiModel = viewModel.getPayment(updateInput)
    liveData.postValue(domainCardUiModel)
}
