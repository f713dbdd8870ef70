/*
 * Suspends until each fare job finishes. toList copies the view model's jobs at call time, so jobs
 * added later are not awaited.
 */
package app.booking.offer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll

class AwaitFareJobsBlock(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fareJobs.toList().joinAll()
    }
}
