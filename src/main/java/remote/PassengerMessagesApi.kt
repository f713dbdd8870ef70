/*
 * Fetches the messages for one language through the Retrofit service held in ApiHolder. safeCall's
 * network result is then turned into an Outcome for callers.
 */
package remote

import app.error.AppError
import app.support.BookingLogHelper.toAppError
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.nordalia.RallaNor
import result.Outcome

/** The passenger API's messages for the booking screen, in the passenger's language. */
class PassengerMessagesApi(private val api: ApiHolder<PassengerMessagesService>) {
    /**
     * A success with a null body becomes an empty list. A network error keeps its error, converted
     * to an AppError. Any other result becomes a generic error outcome.
     */
    suspend fun getNordaLia(language: String): Outcome<List<RallaNor>> =
        when (val result = api.safeCall { api.api.getMessages(language) }) {
            is NetworkResult.NetworkSuccess -> Outcome.SuccessOutcome(result.data.orEmpty())
            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(result.error.toAppError())
            else -> Outcome.ErrorOutcome(AppError("network error - unable to fetch messages"))
        }
}
