/*
 * Renders one pager page by handing that page's view model and a refresh callback to historyPage.
 */
package app.history.composable

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.historylist.page.HistoryListPageViewModel
import history.HistoryTabModel

@Composable
internal fun PagerScope.PagerPageContent(
    page: Int,
    rideTabs: List<HistoryTabModel<HistoryListPageViewModel>>,
    onRequestRides: () -> Unit
) {
    // page must be a valid index into rideTabs.
    val pageViewModel = rideTabs[page].viewModel
    // Keyed on onRequestRides, so the wrapper is recreated only when that callback changes.
    val onRefresh = remember(onRequestRides) { CallbackInvoker(onRequestRides) }
    historyPage(pageViewModel, onRefresh)
}
