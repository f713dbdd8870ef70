/*
 * Handles the result of the payment confirmation activity. The result code and data go to the view
 * model's fareCalculator. A Result.Loading outcome re-runs priceCalculator on the current booking,
 * and that run either posts an error event or moves on to onSelectDestination. An error outcome
 * from handling the activity result posts an error event directly.
 */
package app.prebooking

import android.content.Intent
import app.util2.Event
import app.error.GenericErrorModel
import `in`.Result

internal class ConfirmPaymentResultLambda(
    private val viewModel: EditPrebookingViewModel,
    private val resultCode: Int,
    private val resultData: Intent?,
) {
    suspend fun invoke() {
        when (val result = viewModel.fareCalculator.handleActivityResult(resultCode, resultData)) {
            Result.Loading -> {
                // With no booking in the view model, the method returns without posting anything.
                val newBooking = viewModel.booking ?: return
                when (val calcResult = viewModel.priceCalculator.calculate(newBooking)) {
                    is Result.ErrorResult -> {
                        val error = calcResult.error
                        // Posts a one-shot Event: an error with a message goes through h_2.f, and
                        // a null error or null message falls back to GenericErrorModel.
                        viewModel.resultEvent.postValue(
                            Event(
                                if (error?.message != null) {
                                    androidx.activity.h_2.f(error, "it", error, null, null, null, 30)
                                } else {
                                    GenericErrorModel()
                                },
                            ),
                        )
                    }
                    // Only a Result.Loading from the price calculation calls onSelectDestination;
                    // any other non-error result is ignored.
                    Result.Loading -> viewModel.onSelectDestination()
                    else -> Unit
                }
            }
            is Result.ErrorResult -> {
                val error = result.error
                // Uses the same error mapping as the price calculation branch above.
                viewModel.resultEvent.postValue(
                    Event(
                        if (error?.message != null) {
                            androidx.activity.h_2.f(error, "it", error, null, null, null, 30)
                        } else {
                            GenericErrorModel()
                        },
                    ),
                )
            }
            else -> Unit
        }
    }
}
