/*
 * Shared contract for use cases that produce the selectable tips as an Outcome.
 */
package app.tip.fetch

import app.tip4.Tip
import result.Outcome

interface FetchTipsUseCase {
    suspend fun fetchTips(): Outcome<List<Tip>>
}
