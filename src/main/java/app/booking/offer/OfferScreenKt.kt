/*
 * Renders the offer screen in Compose from the OfferViewModel's LiveData. OfferScreen turns each
 * LiveData into Compose state, picks one of three bodies from two Boolean flags and can add the
 * fare change dialog; OfferContent stacks options, banner, offer summary, payment method and book
 * button in a column, skipping each optional section whose value is null.
 */
package app.booking.offer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import app.cell.model.BannerModel
import app.cell.model.OptionCellModel
import app.cell.model.PrimaryButtonModel
import com.belronex.fleetcars.R
import components.BottomButton
import components.IconWithTextLabel
import app.ui.ModelComposables
import app.booking.paymentmethods.PaymentMethodItem
import components.ShowGenericError
import app.ui.TintedBox
import app.offers.OfferCellModel
import app.booking.paymentmethods.PaymentMethodItemModel
import app.booking.ui.BookingSummary
import theme.AppDimens
import theme.LocalPassengerColors
import theme.PassengerTheme

@Composable
fun OfferScreen(
    offerViewModel: OfferViewModel,
    onLayout: () -> Unit
) {
    val errorState = offerViewModel.loadingState.observeAsState(initial = false)
    val state = offerViewModel.contentState.observeAsState(initial = false)
    val offerItems = offerViewModel.getOptions().observeAsState(initial = emptyList())
    val paymentMethod = offerViewModel.getBanner().observeAsState()
    val selectedOfferState = offerViewModel.getOfferItem().observeAsState()
    val summaryState = offerViewModel.getPaymentMethod().observeAsState()
    // An empty-text button with a no-op click is used before the first value, and again below
    // whenever the LiveData holds null.
    val buttonState = offerViewModel.getBookButton()
        .observeAsState(PrimaryButtonModel("", onClick = {}))
    val isLoading = offerViewModel.getShowPriceChangeDialog().observeAsState(false)

    // Only the top-level body gets this modifier, so onLayout fires when the tinted box, the
    // content or the error view is positioned, never for the dialog.
    val modifier = Modifier.onGloballyPositioned { onLayout() }
    PassengerTheme {
        // The dialog is drawn in addition to the body below, not instead of it.
        if (isLoading.value) {
            val selectedOffer = selectedOfferState.value?.fare ?: ""
            showFareChangedDialog(selectedOffer,
                ScreenActionAdapter(offerViewModel),
                FinishOfferAdapter(offerViewModel))
        }
        // loadingState wins over contentState: loadingState=true with contentState=true still
        // shows the tinted box.
        if (errorState.value) {
            TintedBox(
                modifier = modifier.padding(vertical = AppDimens.sizeVerticalPadding)
            )
        } else {
            if (state.value) {
                OfferContent(
                    modifier = modifier,
                    list = offerItems.value,
                    banner = paymentMethod.value,
                    selected = selectedOfferState.value,
                    paymentMethod = summaryState.value,
                    button = buttonState.value ?: PrimaryButtonModel("", onClick = {})
                )
            } else {
                // Reached when both flags are false, which includes the time before either
                // LiveData has emitted, since both start as false.
                ShowGenericError(modifier = modifier)
            }
        }
    }
}

/**
 * The order of calls is the visual order, top to bottom. Only the outer column takes the caller's
 * modifier; every child builds its own from Modifier.
 */
@Composable
fun OfferContent(
    modifier: Modifier = Modifier,
    list: List<OptionCellModel>,
    banner: BannerModel? = null,
    selected: OfferCellModel? = null,
    paymentMethod: PaymentMethodItemModel? = null,
    button: PrimaryButtonModel
) {
    // AppDimens.sizeBottom serves as this bottom padding, the leading spacer's height and the
    // horizontal padding of every row.
    Column(
        modifier = modifier
            .padding(bottom = AppDimens.sizeBottom),
    ) {

        Spacer(
            modifier = Modifier.height(AppDimens.sizeBottom)
        )
        ModelComposables(
            modifier = Modifier.padding(horizontal = AppDimens.sizeBottom),
            list
        )

        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.padding_default))
        )

        banner?.let {
            IconWithTextLabel(
                modifier = Modifier.padding(horizontal = AppDimens.sizeBottom),
                iconLabel = it
            )
        }

        // With both a banner and a selected offer, only the spacer separates them.
        selected?.let { offer ->
            // Without a banner above, a divider separates the summary from the list
            if (banner == null) {
                Divider(
                    modifier = Modifier.padding(horizontal = AppDimens.sizeBottom),
                    color = LocalPassengerColors.current.surface)
            }

            Spacer(
                modifier = Modifier.height(AppDimens.sizeSpacing)
            )

            // The vertical padding adds sizeSpacing again on top of the spacer above.
            BookingSummary(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = AppDimens.sizeBottom, vertical = AppDimens.sizeSpacing),
                offer = offer
            )
        }

        // The payment method always brings its own divider, whether or not a banner or summary
        // sits above it.
        paymentMethod?.let {
            Divider(
                modifier = Modifier.padding(horizontal = AppDimens.sizeBottom),
                color = LocalPassengerColors.current.surface)

            PaymentMethodItem(
                modifier = Modifier.padding(horizontal = AppDimens.sizeBottom),
                it
            )
        }

        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall))
        )

        // Spans the full width minus the horizontal padding; the model supplies the text and click
        // action.
        BottomButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.sizeBottom),
            primaryButtonModel = button,
            isPrimary = true
        )
    }
}
