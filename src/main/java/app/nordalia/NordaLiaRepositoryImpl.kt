/*
 * Fetches items for an id from the API and converts each into a DomainRallaNor. The type enum is
 * mapped one to one, and the title and text are kept.
 */
package app.nordalia

import com.belronex.core.data.model.nordalia.RallaNorType
import rallanor.DomainRallaNor
import rallanor.DomainRallaNorType
import remote.PassengerMessagesApi
import result.Outcome

class NordaLiaRepositoryImpl(private val api: PassengerMessagesApi) :
    NordaLiaRepository {
    /**
     * An error outcome yields an empty list, so callers see failure and no items the same way.
     */
    override suspend fun getNordaLia(id: String): List<DomainRallaNor> =
        when (val result = api.getNordaLia(id)) {
            is Outcome.SuccessOutcome -> result.data.map {
                // This when has no else branch, so it needs one branch for each RallaNorType
                // value.
                val type = when (it.type) {
                    RallaNorType.INFO -> DomainRallaNorType.INFO
                    RallaNorType.WARNING -> DomainRallaNorType.WARNING
                    RallaNorType.ERROR -> DomainRallaNorType.ERROR
                }
                DomainRallaNor(type, it.title, it.text)
            }
            is Outcome.ErrorOutcome -> emptyList()
        }

}
