/*
 * Pairs a tab title with a page view model. The covariant T lets tabs with different subtypes
 * share one list.
 */
package history

import app.historylist.page.HistoryListPageViewModel

data class HistoryTabModel<out T : HistoryListPageViewModel>(
    val title: String,
    val viewModel: T,
)
