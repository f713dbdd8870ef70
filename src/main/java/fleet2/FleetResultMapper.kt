/*
 * Turns a fleet quote Outcome into a UseCaseResult. Success keeps the data, one specific error
 * code becomes Empty, and every other error keeps only its message.
 */
package fleet2

import app.error.AppError
import app.result.UseCaseResult
import domain.DomainFleets
import result.Outcome

internal fun mapToFleetResult(result: Outcome<DomainFleets>): UseCaseResult {
    return when (result) {
        is Outcome.SuccessOutcome -> {
            UseCaseResult.Success(result.data)
        }
        is Outcome.ErrorOutcome -> {
            val error = result.error
            // Only the exact code OFFER-SERVICE-10 maps to Empty. A null error or code gives an
            // Error whose message is null.
            if (error?.code == "OFFER-SERVICE-10") {
                UseCaseResult.Empty
            } else {
                UseCaseResult.Error(
                    AppError(message = error?.message)
                )
            }
        }
    }
}
