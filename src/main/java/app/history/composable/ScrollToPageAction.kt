/*
 * Suspends until the pager jumps, without animation, to the given page.
 */
package app.history.composable

import androidx.compose.foundation.pager.PagerState

internal suspend fun ScrollToPageAction(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
