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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belronex.fleetcars.R
import theme.AppShapes
import theme.Dimens
import theme.LocalAppColors
import app.cell.model.ToolbarState
import cellmodel.ToolbarIcon
import paymentmethods.AppTheme
import app.ui.BaseScreen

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
fun SearchDriverScreen(viewModel: SearchDriverViewModel) {
    val drivers by viewModel.drivers.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    val searchQuery by viewModel.searchQuery.observeAsState()

    BaseScreen(
        Modifier.padding(top = Dimens.spacingMedium),
        isLoading ?: false,
        true,
        false,
        ToolbarState(
            stringResource(R.string.pair_pay_title_search_driver),
            navigationIcon = ToolbarIcon(R.drawable.ic_arrow_left, onClick = { viewModel.onBackClicked() })
        ),
        LocalAppColors.current.background
    ) {
        SearchDriverContent(
            modifier = Modifier.padding(start = Dimens.spacingMedium, end = Dimens.spacingMedium),
            drivers = drivers,
            query = searchQuery ?: "",
            onSearch = viewModel::searchDrivers,
            onDriverClick = { _, _ -> }
        )
    }
}

@Composable
fun DriverCard(modifier: Modifier = Modifier, driver: DriverSearchResult) {
    Column(modifier = modifier.padding(vertical = Dimens.spacingMedium)) {
        Text(
            text = driver.driverId.toString(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bold.body
        )
        Divider(modifier = Modifier.padding(vertical = Dimens.spacingSmall))
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium)) {
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.body
                )
                Text(
                    text = driver.vehicle?.plate?.value.toString(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.body
                )
            }
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_registration_plate_title).uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.body
                )
                Text(
                    text = driver.vehicle?.registrationPlate?.value.toString(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.body
                )
            }
        }
    }
}

@Composable
fun SearchField(query: String, onSearch: (String) -> Unit) {
    var text by remember { mutableStateOf(query) }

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
            colors = TextFieldDefaults.textFieldColors(textColor = LocalAppColors.current.textPrimary)
        )
        Spacer(modifier = Modifier.width(Dimens.spacingXSmall))
        IconButton(
            onClick = { onSearch(text) },
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1.0f)
                .clip(AppShapes.medium)
                .background(LocalAppColors.current.primary)
        ) {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        }
    }
}

@Composable
fun SearchDriverContent(
    modifier: Modifier = Modifier,
    drivers: List<DriverSearchResult>?,
    query: String,
    onSearch: (String) -> Unit,
    onDriverClick: (DriverSearchResult, Int) -> Unit
) {
    Column(modifier = modifier) {
        SearchField(query, onSearch)
        // No result list yet means no search has been made
        if (drivers == null) {
            SearchDriverEmptyState()
        } else if (drivers.isEmpty()) {
            Text(
                text = stringResource(R.string.pair_pay_search_driver_error_description),
                color = LocalAppColors.current.error
            )
        } else {
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))
            Column(modifier = Modifier.fillMaxWidth()) {
                drivers.forEachIndexed { index, driver ->
                    DriverCard(
                        modifier = Modifier
                            .clip(AppTheme.shapes.medium)
                            .border(1.dp, AppTheme.colors.border, AppTheme.shapes.medium)
                            .clickable { onDriverClick(driver, index) },
                        driver = driver
                    )
                    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                }
            }
        }
    }
}
