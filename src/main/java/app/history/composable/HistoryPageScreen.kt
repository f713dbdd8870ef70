/*
 * Renders one history page, choosing its content from four boolean LiveData states of a
 * HistoryListPageViewModel, checked in a fixed order. In the idle state it shows a lazy list of
 * address cells and calls the supplied onContentLoaded callback once. The list watches its scroll
 * position with a snapshotFlow and reports to a FetchNextPageAction built from the view model
 * whether the last screenful has been reached. Each item is drawn as a bordered, clickable card
 * that passes its index to the item's own selection callback.
 */
package app.history.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cell.model.AddressInfoCellModel
import androidx.compose.foundation.shape.RoundedCornerShape
import app.historylist.page.HistoryListPageViewModel
import app.ui.BookingItemCard
import app.ui.PainterCaption
import app.ui.TintedBox
import app.ui.showGenericError
import theme.LocalPassengerColors
import theme.PassengerTheme
import theme.sizeBlockGap
import theme.sizeCardBottom
import theme.sizeCardEnd
import theme.sizeCardStart
import theme.sizeCardTop
import theme.sizeEdgeInset
import theme.sizeRowGap

@Composable
fun historyPage(
    viewModel: HistoryListPageViewModel,
    onContentLoaded: () -> Unit
) {
    // Each state defaults to false until its LiveData emits, so before any emission no branch
    // below matches and nothing is drawn.
    val showError by viewModel.errorState.observeAsState(initial = false)
    val isIdle by viewModel.idleState.observeAsState(initial = false)
    val isLoading by viewModel.loadingState.observeAsState(initial = false)
    val hasItems by viewModel.contentState.observeAsState(initial = false)
    // Held as a State with no default, so its value is null until the first emission, and the
    // hasItems branch then draws nothing.
    val itemsState = viewModel.itemsLiveData.observeAsState()

    PassengerTheme {
        // Branches are tested top to bottom and only the first true one is drawn, so showError and
        // isIdle both true shows only the TintedBox.
        when {
            showError -> TintedBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = sizeRowGap)
            )
            isLoading -> showGenericError(modifier = Modifier.fillMaxWidth())
            hasItems -> itemsState.value?.let {
                PainterCaption(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = it.drawableId),
                    text = it.text
                )
            }
            isIdle -> {
                // Observed only inside the idle branch, so this subscription exists only while the
                // branch is composed, and it starts as an empty list.
                val historyItems by viewModel.historyItems.observeAsState(emptyList())
                historyPageList(
                    modifier = Modifier
                        .padding(start = sizeEdgeInset, top = sizeBlockGap, end = sizeEdgeInset),
                    items = historyItems,
                    fetchItems = FetchNextPageAction(viewModel)
                )

                // Keyed on a constant, so the callback runs once when the idle branch enters
                // composition and again only if it leaves and re-enters.
                LaunchedEffect(true) {
                    onContentLoaded()
                }
            }
        }
    }
}

/**
 * Draws items in a spaced lazy column and calls fetchItems each time the near-end condition
 * changes.
 */
@Composable
fun historyPageList(
    modifier: Modifier = Modifier,
    items: List<AddressInfoCellModel>,
    fetchItems: (Boolean) -> Unit
) {
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(sizeEdgeInset),
        state = lazyListState,
        content = {
            itemsIndexed(items = items) { index, item ->
                historyPageItem(index, item)
            }
        })

    // Keyed on the list state, so one collector runs per remembered state and is cancelled when
    // this composable leaves composition.
    LaunchedEffect(lazyListState) {
        // Emits whether the first visible item has reached the last screenful of the list
        snapshotFlow {
            // An empty viewport, such as before the first layout, yields false.
            if (lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                val visibleCount = lazyListState.layoutInfo.visibleItemsInfo.size
                val totalCount = lazyListState.layoutInfo.totalItemsCount
                // With 20 items and 5 visible, the threshold is 14, so true is emitted once the
                // first visible index reaches 14; with 3 items all visible it is -1, so true comes
                // at once. snapshotFlow emits only on change, so fetchItems sees each transition
                // once.
                lazyListState.firstVisibleItemIndex >= totalCount - visibleCount - 1
            } else {
                false
            }
        }.collect { fetchItems(it) }
    }
}

@Composable
fun historyPageItem(
    index: Int,
    page: AddressInfoCellModel
) {
    // cardStyle holds the divider colour used for the border, and cardColor the rounded shape with
    // radius sizeCardTop.
    val cardStyle = LocalPassengerColors.current.divider
    val cardColor = RoundedCornerShape(sizeCardTop)
    // Clickable comes before padding, so the padded area is clickable too; if onItemSelected is
    // null the click does nothing.
    BookingItemCard(
        modifier = Modifier
            .border(
                1.dp,
                cardStyle,
                shape = cardColor
            )
            .background(LocalPassengerColors.current.tertiary)
            .clickable(onClick = { page.onItemSelected?.invoke(index) })
            .padding(
                start = sizeCardStart,
                top = sizeCardTop,
                end = sizeCardEnd,
                bottom = sizeCardBottom
            ),
        item = page
    )
}
