/*
 * Builds the ride history screen: a themed toolbar around a row of tab titles above a horizontal
 * pager of history pages. HistoryScreen observes the RideTabsViewModel's LiveData as Compose state
 * and passes plain values and callbacks down to HistoryScreenContent. A single PagerState is
 * shared by the tab row and two effects. The tab row reads currentPage from it to highlight a tab.
 * The effects link it to the saved selection and to onPageSelected. Tab clicks go through
 * PageSelectedHandler with a composition-bound coroutine scope, and each page's body comes from
 * PagerPageContent.
 */
package app.history.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.MutableLiveData
import app.cell.model.ToolbarModel
import app.history.hilt.RideTabsViewModel
import app.historylist.page.HistoryListPageViewModel
import history.HistoryTabModel
import theme.AppDimens
import theme.AppTypography
import theme.LocalPassengerColors
import theme.PassengerTheme

/**
 * Binds the view model to the content: page changes go to selectTab and the request callback goes
 * to onRetry2.
 */
@Composable
fun HistoryScreen(historyListViewModel: RideTabsViewModel) {
    // observeAsState yields the given initial value until the LiveData emits, so the first frame
    // sees an empty list, a default ToolbarModel and false flags.
    val items = historyListViewModel.tabsData.observeAsState(emptyList())
    // pendingAction is the source of the ToolbarModel handed to the toolbar.
    val tabSelection = historyListViewModel.pendingAction.observeAsState(ToolbarModel())
    val isLoading = historyListViewModel.errorState.observeAsState(false)
    val hasError = historyListViewModel.loadingState.observeAsState(false)
    val isEmpty = historyListViewModel.contentState.observeAsState(false)
    PassengerTheme {
        HistoryScreenContent(
            isLoading.value,
            hasError.value,
            isEmpty.value,
            tabSelection.value,
            items.value,
            historyListViewModel.tabSelection,
            { index -> historyListViewModel.selectTab(index) },
            { historyListViewModel.onRetry2() }
        )
    }
}

/**
 * tabSelectionState is read only when selectedPage is first created, so later values of that
 * LiveData do not move the pager from here.
 */
@Composable
internal fun HistoryScreenContent(
    isLoading: Boolean,
    hasError: Boolean,
    isEmpty: Boolean,
    toolbarModel: ToolbarModel,
    items: List<HistoryTabModel<HistoryListPageViewModel>>,
    tabSelectionState: MutableLiveData<Int>,
    onPageSelected: (Int) -> Unit,
    onRequestRides: () -> Unit,
) {
    // The page to restore, taken from the view model's current selection
    val selectedPage = rememberSaveable { mutableStateOf(tabSelectionState.value) }
    // Create a Pager state to manage the current page and scroll
    val pagerState = rememberPagerState(pageCount = { ConstantThreeSupplier() })
    // Coroutines launched through this scope are cancelled when HistoryScreenContent leaves the
    // composition.
    val scope = rememberCoroutineScope()
    val colors = LocalPassengerColors.current
    toolbar(
        isLoading = isLoading,
        hasError = hasError,
        isEmpty = isEmpty,
        toolbarModel = toolbarModel,
        backgroundColor = colors.background
    ) {
        // Keyed on the saved page value, so a change cancels the running effect and starts
        // ScrollToPageEffect again with the new value.
        LaunchedEffect(selectedPage.value) {
            ScrollToPageEffect(selectedPage, pagerState)
        }
        // pagerState is remembered across recompositions, so this effect keeps running rather than
        // restarting on each recomposition.
        LaunchedEffect(pagerState) {
            PageChangeEffect(pagerState, onPageSelected)
        }
        Column {
            WeightedItemRow(
                pagerState,
                items.map { it.title },
                PageSelectedHandler(scope, pagerState)
            )
            HorizontalPager(state = pagerState) { page ->
                PagerPageContent(page, items, onRequestRides)
            }
        }
    }
}

/** One equally weighted, clickable tab per pager page, with the current page highlighted. */
@Composable
internal fun WeightedItemRow(
    pagerState: PagerState,
    titles: List<String>,
    onItemSelected: (Int) -> Unit
) {
    // IntrinsicSize.Min makes the row as tall as its tallest tab's minimum intrinsic height, so a
    // two-line title sets the height for every tab.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(bottom = AppDimens.tabRowBottomPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Tabs are counted from pageCount, not titles.size, so titles must hold at least pageCount
        // entries or indexing throws.
        for (index in 0 until pagerState.pageCount) {
            // weight(1f) gives each tab an equal share of the width, and the remembered click
            // lambda is reused until onItemSelected or index changes.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = remember(onItemSelected, index) { { onItemSelected(index) } })
                    .padding(horizontal = AppDimens.tabItemPadding)
            ) {
                Spacer(modifier = Modifier.height(AppDimens.tabItemPadding))
                // With three pages and currentPage 1, tab 1 gets primary text while tabs 0 and 2
                // get secondary.
                val textColor = if (pagerState.currentPage == index) {
                    LocalPassengerColors.current.primary
                } else {
                    LocalPassengerColors.current.secondary
                }
                Text(
                    text = titles[index],
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.SemiboldTypeScale.caption1
                )
                Spacer(modifier = Modifier.height(AppDimens.tabItemPadding))
                // Unselected tabs still draw a transparent indicator, so every tab keeps the same
                // layout.
                val indicatorColor = if (pagerState.currentPage == index) {
                    LocalPassengerColors.current.primary
                } else {
                    Color.Transparent
                }
                // The full-width Spacer gives the indicator content that spans the tab.
                TabIndicator(color = indicatorColor) {
                    Spacer(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
