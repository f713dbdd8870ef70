/*
 * Draws the address search screen with Jetpack Compose from a SearchAddressViewModel.
 * SearchAddressScreen turns the view model's LiveData into state and passes plain values down to
 * AddressContent inside BaseScreen, so AddressContent and AddressList depend only on their
 * parameters. AddressContent always shows the header and search field, then picks a single body: a
 * loading indicator, the destination view for the empty state, a not-found label, or the address
 * list with an image ad below it.
 */
package app.addresssearch

import addresslist.AddressItems
import addresslist.ImageAd
import ads.ImageAdModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R
import common.BaseScreen
import common.Dimens
import components.AddressHeader
import components.DestinationView
import components.LoadingIndicator
import components.NoDataLabel
import components.ProfileField
import listitems.AddressListItem
import model.HeaderModel
import model.SearchFieldModel

@Composable
fun SearchAddressScreen(viewModel: SearchAddressViewModel, modifier: Modifier = Modifier) {
    // observeAsState supplies these defaults until each LiveData emits, so on first composition
    // every flag is false; imageAd alone has no default and may be null.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isEmpty by viewModel.isEmpty.observeAsState(false)
    val isNotFound by viewModel.isNotFound.observeAsState(false)
    val showAddresses by viewModel.showAddresses.observeAsState(false)
    val header by viewModel.header.observeAsState(HeaderModel())
    val searchField by viewModel.searchField.observeAsState(SearchFieldModel())
    val addresses by viewModel.addresses.observeAsState(emptyList())
    val imageAd by viewModel.imageAd.observeAsState()

    BaseScreen {
        AddressContent(
            isLoading = isLoading,
            isEmpty = isEmpty,
            isNotFound = isNotFound,
            showAddresses = showAddresses,
            header = header,
            searchField = searchField,
            addresses = addresses,
            imageAd = imageAd,
            modifier = modifier,
        )
    }
}

/**
 * The address items scroll on their own while the weighted Spacer takes the leftover height of the
 * full-size column, which pushes the ad to the bottom edge when the list is short.
 */
@Composable
fun AddressList(
    addresses: List<AddressListItem>,
    imageAd: ImageAdModel?,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AddressItems(addresses, Modifier.verticalScroll(rememberScrollState()))
        Spacer(modifier = Modifier.weight(1f))

        ImageAd(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = Dimens.spacingMedium),
            imageAd,
        )
    }
}

@Composable
fun AddressContent(
    isLoading: Boolean,
    isEmpty: Boolean,
    isNotFound: Boolean,
    showAddresses: Boolean,
    header: HeaderModel,
    searchField: SearchFieldModel,
    addresses: List<AddressListItem>,
    imageAd: ImageAdModel?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to this outer column; the header, field and state
    // views each start from a fresh Modifier.
    Column(modifier = modifier.fillMaxSize()) {

        AddressHeader(header)

        ProfileField(
            model = searchField,
            modifier = Modifier.padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall),
        )

        // Only the first matching state is shown below the search field
        when {
            // Example: with isLoading and showAddresses both true, only the loading indicator
            // appears, and the list stays hidden until loading clears.
            isLoading -> {
                LoadingIndicator(
                    modifier = Modifier
                        .padding(vertical = Dimens.spacingLarge)
                        .align(Alignment.CenterHorizontally),
                )
            }
            isEmpty -> {
                DestinationView(modifier = Modifier.fillMaxWidth())
            }
            isNotFound -> {
                NoDataLabel(
                    modifier = Modifier.fillMaxWidth(),
                    icon = painterResource(R.drawable.ic_destination_empty),
                    text = stringResource(R.string.addresses_screen_addressNotFound),
                )
            }
            showAddresses -> {
                AddressList(
                    addresses = addresses,
                    imageAd = imageAd,
                )
            }
            else -> {
                // With every flag false, as on first composition, nothing is drawn below the
                // search field.
                Unit
            }
        }
    }
}
