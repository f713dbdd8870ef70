/*
 * Keeps every input of HistoryListContent, including loading, error and refresh flags, tab pages
 * and callbacks, so the list content can run again with any composer it is given.
 */
package app.history.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.m0_2
import app.historylist.page.HistoryListPageViewModel
import historystate.StatusTab
import paging.TabPage

internal class HistoryList(
    private val isLoading: Boolean,
    private val error: Boolean,
    private val isRefreshing: Boolean,
    private val selectedStatusTab: StatusTab,
    private val tabPages: List<TabPage<HistoryListPageViewModel>>,
    private val selectedViewPagerItemIndex: m0_2<Int>,
    private val onPageSelected: (Int) -> Unit,
    private val onRefresh: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * Arguments keep HistoryListContent's parameter order; the stored changed flags get their
     * lowest bit set and go through updateChangedFlags, while p1 is ignored.
     */
    override fun invoke(composer: Composer, p1: Int) {
        HistoryListContent(
            isLoading,
            error,
            isRefreshing,
            selectedStatusTab,
            tabPages,
            selectedViewPagerItemIndex,
            onPageSelected,
            onRefresh,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
