/*
 * Builds the payment summary for the updated booking and posts it, so the update can be sent from
 * a coroutine off the main thread.
 */
package app.history2

import domain.Booking2

internal suspend fun historyDetailsUpdateContinuation(
    viewModel: HistoryDetailsViewModel,
    updateInput: Booking2,
) {
    val liveData = viewModel.paymentSummary
    val domainCardUiModel = viewModel.getPayment(updateInput)
    liveData.postValue(domainCardUiModel)
}
