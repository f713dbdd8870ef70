/*
 * Renders a live list of address autocomplete suggestions in Compose, mixing section headers with
 * tappable address rows. AddressSuggestions observes the LiveData and passes each emitted list to
 * AddressList. AddressList walks the items in order and picks AddressHeader or AddressRow for each
 * one, choosing row dividers by looking one item ahead. AddressRow builds its colours from the
 * passenger theme and MaterialTheme and hands optional start and end icon slots to the shared slot
 * layout. AddressIcon maps an icon type to a drawable, or draws nothing.
 */
package addressSuggestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import app.address.IconType
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.LocalPassengerColors
import listitem.AutoCompleteCellItem as AddressItemModel
import listitem.AutoCompleteListItem as AddressSuggestionModel
import listitem.AutoCompleteHeaderItem as HeaderModel
import app.ui.renderHeader
import app.ui.renderIconButton
import app.ui.renderSlotLayout
import app.ui.renderTableCell
import app.ui.SimpleCellColors

// ---------------------------------------------------------------------------
// Entry point
// ---------------------------------------------------------------------------

@Composable
fun AddressSuggestions(
    addressesLiveData: LiveData<out List<AddressSuggestionModel?>>,
    modifier: Modifier = Modifier,
) {
    // observeAsState without an initial value yields null until the LiveData first emits, so
    // nothing is drawn until then; each later emission recomposes with the new list.
    addressesLiveData.observeAsState().value?.let { items ->
        AddressList(modifier = modifier, items = items)
    }
}

// ---------------------------------------------------------------------------
// List
// ---------------------------------------------------------------------------

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AddressList(
    modifier: Modifier = Modifier,
    items: List<AddressSuggestionModel?>,
) {
    // This is read once per composition, but the pointerInput block below keeps the controller
    // captured when it was first started.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Dragging over the list dismisses the soft keyboard.
    val scrollModifier = modifier.pointerInput(Unit) {
        // The keyboard is hidden on every drag movement, not just once per gesture.
        detectDragGestures { _, _ ->
            keyboardController?.hide()
        }
    }

    Column(modifier = scrollModifier) {
        // Null entries and unknown subtypes fall through to the else branch and take no space.
        items.forEachIndexed { i, item ->
            val showDivider = items.getOrNull(i + 1) is HeaderModel

            when (item) {
                is HeaderModel      -> AddressHeader(header = item)
                is AddressItemModel -> AddressRow(item = item, showDivider = !showDivider)
                else                -> Unit
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Header
// ---------------------------------------------------------------------------

@Composable
fun AddressHeader(header: HeaderModel) {
    Column(modifier = Modifier) {
        // The header cell is drawn in the passenger onSecondary colour.
        renderHeader(
            header.headerCell,
            LocalPassengerColors.current.onSecondary,
        )
        // The divider separates the header from the rows beneath it.
        Divider(
            modifier = Modifier.padding(horizontal = AppDimens.headerDividerPadding),
            color = LocalPassengerColors.current.divider,
        )
    }
}

// ---------------------------------------------------------------------------
// Address row
// ---------------------------------------------------------------------------

@Composable
fun AddressRow(
    item: AddressItemModel,
    showDivider: Boolean = false,
) {
    Column(modifier = Modifier) {
        // The first two action types use the passenger primary colour, the third the Material one.
        val primaryColor = when (item.actionType.ordinal) {
            // Any ordinal above 2 throws NoWhenBranchMatchedException during composition, so
            // adding an action type needs a branch here.
            0, 1 -> LocalPassengerColors.current.primary
            2    -> MaterialTheme.colors.primary
            else -> throw NoWhenBranchMatchedException()
        }
        val onSurface = LocalPassengerColors.current.onSurface
        val materialColor = MaterialTheme.colors.primary
        val surface = LocalPassengerColors.current.surface
        // The colours are passed by position, so their order must match the SimpleCellColors
        // constructor.
        val cellColors = SimpleCellColors(primaryColor, onSurface, materialColor, surface)

        val cell = item.cell
        // The layout passes a modifier to each slot lambda as it. A null slot is passed where the
        // cell has no icon.
        renderSlotLayout(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_medium),
                end = dimensionResource(R.dimen.padding_xsmall),
            ),
            startComposable = if (cell.startIcon != null) {
                { renderIconButton(it, item.cell.startIcon, cellColors.startIconTint) }
            } else {
                null
            },
            centerComposable = {
                renderTableCell(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(it),
                    item.cell,
                    cellColors,
                )
            },
            endComposable = if (cell.endIcon != null) {
                { renderIconButton(it, item.cell.endIcon, cellColors.endIconTint) }
            } else {
                null
            },
            onClick = cell.onClick,
        )

        // showDivider defaults to false, so rows shown outside AddressList have no divider unless
        // the caller asks for one.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(
                    start = AppDimens.dividerStartPadding,
                    end = dimensionResource(R.dimen.padding_medium),
                ),
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Icons
// ---------------------------------------------------------------------------

@Composable
internal fun AddressIcon(
    modifier: Modifier = Modifier,
    iconType: IconType?,
) {
    // Only the first icon type has a drawable.
    val iconRes = when (iconType?.ordinal) {
        // The value is handed to painterResource as a drawable resource id. A null icon type or
        // any other ordinal gives null, and nothing is drawn.
        0    -> 2131165582
        else -> null
    }
    if (iconRes != null) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier,
        )
    }
}
