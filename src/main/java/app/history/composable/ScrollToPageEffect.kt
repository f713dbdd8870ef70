package app.history.composable

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

/** Scrolls the pager to the remembered page, if one is set. */
internal suspend fun ScrollToPageEffect(selectedPage: MutableState<Int?>, pagerState: PagerState) {
    selectedPage.value?.let { pagerState.scrollToPage(it) }
}
