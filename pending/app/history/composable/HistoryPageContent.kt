/*
 * Lays out the history screen as a column: two launched effects link the pager to page and tab
 * state, a filter bar shows each tab page's title, and a horizontal pager draws the page bodies.
 * One pagerState feeds all four, so the tabs, effects and pages follow the same current page.
 */
package app.history.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.historylist.page.HistoryListPageViewModel
import kotlinx.coroutines.CoroutineScope
import paging.TabPage

@OptIn(ExperimentalFoundationApi::class)
internal class HistoryPageContent(
    private val pageIndex: MutableState<Int>,
    private val pagerState: PagerState,
    private val onStatusTabSelected: (Int) -> Unit,
    private val changed: Int,
    private val tabPages: List<TabPage<HistoryListPageViewModel>>,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxSize()) {
            // Keyed on true, this effect starts once on entering composition and never restarts;
            // remember keeps one UsePageEffect until pageIndex or pagerState changes.
            LaunchedEffect(true, remember(pageIndex, pagerState) { UsePageEffect(pageIndex, pagerState) })
            // Keyed on pagerState, so a new pager state cancels the running PageSelectedHandler
            // and starts another.
            LaunchedEffect(
                pagerState,
                remember(pagerState, onStatusTabSelected) { PageSelectedHandler(pagerState, onStatusTabSelected) }
            )
            FilterBarContent(
                pagerState,
                tabPages.map { it.title },
                retrieveStatusLabel(coroutineScope, pagerState)
            )
            HorizontalPager(
                state = pagerState,
                pageContent = PagerBody(tabPages, onRefresh, changed)
            )
        }
    }
}
