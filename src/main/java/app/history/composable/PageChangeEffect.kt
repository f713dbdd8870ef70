package app.history.composable

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

/** Reports every change of the pager's current page. */
internal suspend fun PageChangeEffect(pagerState: PagerState, onPageChange: (Int) -> Unit) {
    snapshotFlow { pagerState.currentPage }.collect { page -> onPageChange(page) }
}
