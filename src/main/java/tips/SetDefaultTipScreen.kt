/*
 * Shows the default-tip settings as Compose UI driven by SetDefaultTipMenuViewModel.
 * SetDefaultTipScreen turns the view model's LiveData into Compose state, each with a fallback
 * used until the first value arrives. It hands the plain values to tipsPanel inside
 * PassengerTheme. tipsPanel wraps the toolbar around a column of subtitle, tip grid and footer
 * button, tipGrid lays the options out in adaptive columns, and TipOptionsItemContent draws each
 * one. Selection, enabled state and click handling all come from each TipOptionsItemModel, so the
 * screen keeps no state of its own and a new list from the view model redraws the grid.
 */
package tips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.booking.model.TipOptionsItemModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import androidx.compose.runtime.livedata.observeAsState
import app.components.toolbar
import app.ui.PrimaryButton
import app.ui.textCell
import cellmodel.HeaderCellModel
import com.belronex.fleetcars.R
import settip.SetDefaultTipMenuViewModel
import theme.AppDimens
import theme.LocalPassengerColors
import theme.PassengerTheme

// This screen, written anew as plain Compose from its compiled form (pending/tips/TipsScreenKt.kt and its lambda
// classes): the subtitle, the grid of tip options (the chosen one ticked) and the Save button under the toolbar.

private val TipItemWidth = 72.dp
private val TipItemHeight = 48.dp
private val CheckPadding = 4.dp
private val TipItemCornerRadius = 8.dp
/**
 * The grid uses these as its content padding on all sides, and each cell adds the vertical one
 * again above and below its card, so the first row's cards sit 16 dp below the grid's top edge.
 */
private val GridHorizontalPadding = 8.dp
private val GridVerticalPadding = 8.dp
private val ButtonBottomPadding = 24.dp

/** The default-tip screen: its view model's states, toolbar, tip options and footer button. */
@Composable
fun SetDefaultTipScreen(viewModel: SetDefaultTipMenuViewModel) {
    // observeAsState subscribes while this composable is in the composition. Until each LiveData
    // first emits, the screen uses false, an empty toolbar, an empty list and a blank footer
    // button with a no-op click, so the first frame draws an empty grid.
    val errorState = viewModel.errorState.observeAsState(false)
    val idleState = viewModel.idleState.observeAsState(false)
    val loadingState = viewModel.loadingState.observeAsState(false)
    val toolbarModel = viewModel.stateLiveData.observeAsState(ToolbarModel())
    val tips = viewModel.tipValuesLiveData.observeAsState(ArrayList<TipOptionsItemModel>())
    val footer = viewModel.footerState.observeAsState(PrimaryButtonModel("", null, false, false, onClick = {}))
    // Only unwrapped values reach tipsPanel, so each emission from any of the six sources
    // recomposes the panel from here down.
    PassengerTheme(false) {
        tipsPanel(
            errorState.value,
            idleState.value,
            loadingState.value,
            toolbarModel.value,
            tips.value,
            footer.value
        )
    }
}

/** One tip option: a card showing its amount, the chosen one filled and ticked. */
@Composable
private fun TipOptionsItemContent(modifier: Modifier = Modifier, item: TipOptionsItemModel) {
    val colors = LocalPassengerColors.current
    // The fixed 72 by 48 dp box holds the card and, over it, the check. The selected semantics let
    // accessibility services report the chosen option, since the check itself has no content
    // description.
    Box(modifier = modifier.width(TipItemWidth).height(TipItemHeight).semantics { selected = item.isSelected }) {
        Card(
            onClick = { item.onClick?.invoke() },
            modifier = Modifier.fillMaxSize(),
            enabled = item.isEnabled,
            shape = RoundedCornerShape(TipItemCornerRadius),
            colors = CardDefaults.cardColors(containerColor = if (item.isSelected) colors.primary else colors.surface),
            elevation = CardDefaults.cardElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            border = BorderStroke(1.dp, if (item.isSelected) colors.primary else colors.divider),
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = item.amountLabel, color = if (item.isSelected) colors.onPrimary else colors.primaryText)
            }
        }
        // Drawn after the card, the check lies over its top-end corner, inset 4 dp and tinted
        // onPrimary so it shows against the primary fill.
        if (item.isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = CheckPadding, end = CheckPadding)
                    .align(Alignment.TopEnd),
                tint = colors.onPrimary,
            )
        }
    }
}

/** The screen's subtitle over a divider. */
@Composable
private fun subtitleText(subtitle: HeaderCellModel) {
    Column {
        textCell(subtitle, LocalPassengerColors.current.primaryText)
        Divider(color = LocalPassengerColors.current.divider)
    }
}

/** The tip options in a grid. */
@Composable
private fun tipGrid(modifier: Modifier = Modifier, list: List<TipOptionsItemModel>) {
    // GridCells.Adaptive fits as many columns of at least 72 dp as the width allows and shares the
    // rest among them. For example, with 284 dp left after the 8 dp side paddings, 284 / 72 = 3.9
    // gives 3 columns about 94.7 dp wide, each card centred in its column.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(TipItemWidth),
        modifier = modifier,
        contentPadding = PaddingValues(GridHorizontalPadding, GridVerticalPadding, GridHorizontalPadding, GridVerticalPadding),
    ) {
        // Cells are identified by position only. Each cell adds 8 dp above and below its 48 dp
        // card, so rows are 64 dp tall with 16 dp between cards.
        items(list.size) { index ->
            Column(
                modifier = Modifier.padding(vertical = GridVerticalPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    TipOptionsItemContent(item = list[index])
                }
            }
        }
    }
}

/** The toolbar over the subtitle, the tip options and the footer button. */
@Composable
private fun tipsPanel(
    errorState: Boolean,
    idleState: Boolean,
    loadingState: Boolean,
    toolbarModel: ToolbarModel,
    tips: List<TipOptionsItemModel>,
    footer: PrimaryButtonModel,
) {
    toolbar(
        isErrorVisible = errorState,
        isLoaderVisible = loadingState,
        isScreenEnabled = idleState,
        toolbarModel = toolbarModel,
    ) {
        Column(modifier = Modifier.padding(horizontal = AppDimens.screenHorizontalPadding)) {
            Column {
                // The subtitle comes from string resources, not from the view model, so view model
                // state never changes it.
                subtitleText(HeaderCellModel(stringResource(R.string.tips_screen_subtitle), null))
                // weight(1f) gives the grid the height left after the subtitle and the button, so
                // a long list scrolls inside the grid and the button stays below it.
                tipGrid(Modifier.weight(1f), tips)
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(bottom = ButtonBottomPadding),
                    primaryButtonModel = footer,
                )
            }
        }
    }
}
