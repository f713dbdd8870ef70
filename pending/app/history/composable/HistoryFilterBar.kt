/*
 * Keeps the filter bar's inputs so FilterBarContent can run again later with any composer passed
 * in.
 */
package app.history.composable

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class HistoryFilterBar(
    private val state: PagerState,
    private val filters: List<String>,
    private val onFilterSelected: (Int) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Sets the lowest bit of the stored changed flags and passes them through updateChangedFlags;
     * p1 is ignored.
     */
    override fun invoke(composer: Composer, p1: Int) {
        FilterBarContent(state, filters, onFilterSelected, composer, updateChangedFlags(changed or 1))
    }
}
