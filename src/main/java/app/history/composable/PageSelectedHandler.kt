package app.history.composable

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Returns a handler that scrolls the pager to the tapped tab in the given scope. */
internal fun PageSelectedHandler(scope: CoroutineScope, pagerState: PagerState): (Int) -> Unit {
    return { index -> scope.launch { ScrollToPageAction(pagerState, index) } }
}
