/*
 * Builds the Compose screen for searching drivers and picking one of the results.
 * SearchDriverScreen reads three LiveData values from PairingInfoSelectionViewModel: the items,
 * the loading flag, and the subtitle, which it uses as the search query. It passes them into a
 * Toolbar that wraps SearchDriverContent. That content puts SearchField on top and then picks one
 * of three bodies from the driver list: a prompt when the list is null, an error text when it is
 * empty, or a clickable DriverCard for each item. A search goes back to the view model through
 * searchDrivers, and a tap on a card calls that item's own onSelect with its position.
 */
package app.pairing.hilt

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belronex.fleetcars.R
import theme.AppShapes
import theme.Dimens
import theme.AppTextStyles
import theme.LocalPassengerColors
import theme.PassengerTheme
import app.cell.model.ToolbarModel
import cellmodel.IconModel
import app.ui.Toolbar

@Composable
fun SearchDriverEmptyState() {
    Column(
        modifier = Modifier.padding(top = Dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.pair_pay_search_driver_empty_state_description),
            color = MaterialTheme.colors.onSurface
        )
    }
}

@Composable
fun SearchDriverScreen(viewModel: PairingInfoSelectionViewModel) {
    // observeAsState is called without an initial value, so each of these is null until its
    // LiveData emits. Null drivers therefore shows the empty-state prompt, null loading counts as
    // false, and a null query becomes an empty string.
    val drivers by viewModel.pairingItems.observeAsState()
    val isLoading by viewModel.loadingState.observeAsState()
    val searchQuery by viewModel.subtitle.observeAsState()

    // The back arrow in the toolbar model calls requestDismiss on the view model. The loading flag
    // is passed into the Toolbar together with the two fixed boolean arguments.
    Toolbar(
        Modifier.padding(top = Dimens.spacingMedium),
        isLoading ?: false,
        true,
        false,
        ToolbarModel(
            stringResource(R.string.pair_pay_title_search_driver),
            toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = { viewModel.requestDismiss() })
        ),
        LocalPassengerColors.current.background
    ) {
        SearchDriverContent(
            modifier = Modifier.padding(start = Dimens.spacingMedium, end = Dimens.spacingMedium),
            drivers = drivers,
            query = searchQuery ?: "",
            onSearch = viewModel::searchDrivers,
            onDriverClick = { driver, index -> driver.onSelect(index) }
        )
    }
}

@Composable
fun DriverCard(modifier: Modifier = Modifier, driver: ElnoViaItem) {
    Column(modifier = modifier.padding(vertical = Dimens.spacingMedium)) {
        Text(
            text = driver.driverData.driverId?.property.toString(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium),
            color = PassengerTheme.colors.onSurface,
            style = AppTextStyles.tertiaryTypography.bodyText
        )
        Divider(modifier = Modifier.padding(vertical = Dimens.spacingSmall))
        // The two columns each have a weight of 0.5, so the plate and registration plate blocks
        // split the row width equally. Their labels are shown in upper case.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium)) {
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = PassengerTheme.colors.onSurface,
                    style = AppTextStyles.tertiaryTypography.bodyText
                )
                // A missing plate value shows as blank text rather than hiding the column, which
                // keeps the two-column layout the same for every card.
                Text(
                    text = driver.driverData.plate?.property ?: "",
                    color = PassengerTheme.colors.onSurface,
                    style = AppTextStyles.primaryTypography.bodyText
                )
            }
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_registration_plate_title).uppercase(),
                    color = PassengerTheme.colors.onSurface,
                    style = AppTextStyles.tertiaryTypography.bodyText
                )
                Text(
                    text = driver.driverData.registrationPlate?.property ?: "",
                    color = PassengerTheme.colors.onSurface,
                    style = AppTextStyles.primaryTypography.bodyText
                )
            }
        }
    }
}

@Composable
fun SearchField(query: String, onSearch: (String) -> Unit) {
    // remember has no key, so the query is read only on the first composition. A later query from
    // the view model does not overwrite what the user has typed. Every search sends this local
    // text, not the query parameter.
    var text by remember { mutableStateOf(query) }

    // IntrinsicSize.Min gives the row the text field's natural height. This lets the IconButton
    // fill that height with fillMaxHeight, and aspectRatio(1f) then makes the button a square of
    // the same size.
    Row(modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth()) {
        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(0.8f),
            placeholder = { Text(stringResource(R.string.pair_pay_title_search_driver)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(text) }),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(textColor = LocalPassengerColors.current.onSurface)
        )
        Spacer(modifier = Modifier.width(Dimens.spacingXSmall))
        IconButton(
            onClick = { onSearch(text) },
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1.0f)
                .clip(AppShapes.shapes.medium)
                .background(LocalPassengerColors.current.primary)
        ) {
            Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null)
        }
    }
}

@Composable
fun SearchDriverContent(
    modifier: Modifier = Modifier,
    drivers: List<ElnoViaItem>?,
    query: String,
    onSearch: (String) -> Unit,
    onDriverClick: (ElnoViaItem, Int) -> Unit
) {
    Column(modifier = modifier) {
        SearchField(query, onSearch)
        // No result list yet means no search has been made
        if (drivers == null) {
            SearchDriverEmptyState()
        } else if (drivers.isEmpty()) {
            Text(
                text = stringResource(R.string.pair_pay_search_driver_error_description),
                color = LocalPassengerColors.current.error
            )
        } else {
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))
            // A plain Column with forEachIndexed composes every card at once rather than lazily,
            // so the full result list is laid out together.
            Column(modifier = Modifier.fillMaxWidth()) {
                drivers.forEachIndexed { index, driver ->
                    DriverCard(
                        modifier = Modifier
                            .clip(AppShapes.shapes.medium)
                            .border(1.dp, PassengerTheme.colors.outline, AppShapes.shapes.medium)
                            .clickable { onDriverClick(driver, index) },
                        driver = driver
                    )
                    // A spacer follows every card, including the last one, which leaves a gap
                    // below the final result.
                    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                }
            }
        }
    }
}
