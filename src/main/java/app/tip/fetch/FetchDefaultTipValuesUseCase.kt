/*
 * Produces the list of selectable tips in two steps: it loads the current tip, then maps that
 * tip's monetary amount type to tip options. If either step fails, the result is an ErrorOutcome
 * whose message names the failing step, and the underlying error is dropped.
 */
package app.tip.fetch

import app.config3.ConfigLoader
import app.error.AppError
import app.tip4.Tip
import app.tip5.FetchDefaultTipUseCase
import evlerio.RaltaRaMapper
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import tipoptions.DefaultTipOptionsMapper

class FetchDefaultTipValuesUseCase(
    tipRepository: FetchDefaultTipUseCase,
    tipOptionsRepository: DefaultTipOptionsMapper
) : FetchTipsUseCase {

    private val tipRepository: FetchDefaultTipUseCase = tipRepository
    /**
     * Held under the mapper type, so only its map function is used here.
     */
    private val tipOptionsRepository: RaltaRaMapper = tipOptionsRepository

    override suspend fun fetchTips(): Outcome<List<Tip>> {
        // load is called with false, and a failed load returns immediately without calling the
        // mapper.
        return when (val tipOutcome = tipRepository.load(false)) {
            is SuccessOutcome -> {
                // Only the type of the loaded tip's monetary amount reaches the mapper.
                val amount = tipOutcome.data.monetaryAmount.type
                when (val tipValues = tipOptionsRepository.map(amount)) {
                    is SuccessOutcome -> tipValues
                    is ErrorOutcome -> ErrorOutcome(AppError("Problem fetching tip options"))
                }
            }

            is ErrorOutcome -> ErrorOutcome(AppError("Problem fetching current tip"))
        }
    }
}
