/*
 * A suspend function object whose invoke ignores the given scope and passes the view model's
 * recent-selection use case and RecentSelectionParams to execute.
 */
package app.addresssearch

import com.belronex.passengerapp.presentation.base.execute
import kotlinx.coroutines.CoroutineScope
import params.RecentSelectionParams

class RecentSelectedSuspendLambda(
    private val viewModel: AddressViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        execute(viewModel, viewModel.recentSelectionUseCase, RecentSelectionParams)
    }
}
