/*
 * Turns a Boolean request signal into a background fetch of more history pages on the view model.
 */
package app.history.composable

import androidx.lifecycle.viewModelScope
import app.historylist.page.FetchHistoryContinuation
import app.historylist.page.HistoryListPageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the next history page when requested.
 */
internal class FetchNextPageAction(
    private val viewModel: HistoryListPageViewModel
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            val existingJob = viewModel.fetchJob
            // Starts a fetch only when p1 is true and the earlier fetchJob exists and has
            // finished, so a running fetch is not repeated; the new IO job is saved back in
            // fetchJob.
            if (existingJob != null && !existingJob.isActive && !viewModel.hasMore) {
                viewModel.fetchJob = viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = FetchHistoryContinuation(viewModel)
                )
            }
        }
    }
}
