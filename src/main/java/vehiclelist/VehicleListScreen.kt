/*
 * Renders the vehicle offers screen from the view model's LiveData: a toolbar with a back icon,
 * then either a full-screen loader or the offers section. The offers section shows the current
 * offer card above a scrollable list of the other offers, with an optional confirm button at the
 * bottom. The current offer card draws the booking-fee border and message itself, and hands
 * OfferCard a copy of the model with the fee flag cleared. All content is redrawn whenever any of
 * the five observed LiveData values changes.
 */
package vehiclelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belronex.fleetcars.R
import androidx.compose.ui.graphics.Color
import app.offers.OfferCellModel
import app.booking.ui.OfferCard
import app.booking.ui.OfferCardWithContent
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.cell.model.textModelOf
import app.ui.CellColors
import app.ui.FullScreenLoader
import app.ui.PrimaryButton
import app.ui.ProgressIndicator
import app.ui.ToolbarText
import cellmodel.IconModel
import theme.AppDimens
import theme.AppTextStyles
import theme.LocalPassengerColors
import theme.PassengerTheme

@Composable
fun VehicleListScreen(viewModel: VehicleListViewModel2) {

    // Each observeAsState starts as null until its LiveData emits, so every child must tolerate
    // null inputs.
    val errorState by viewModel.errorState.observeAsState()
    val loadingState by viewModel.loadingState.observeAsState()
    val offer by viewModel.offerState.observeAsState()
    val offers by viewModel.offerItems.observeAsState()
    val confirmButton by viewModel.confirmButtonState.observeAsState()

    PassengerTheme {
        Column(
            modifier = Modifier
        ) {

            Spacer(modifier = Modifier.height(AppDimens.contentSpacing))

            ToolbarText(
                model = ToolbarModel(
                    title = textModelOf(stringResource(id = R.string.offers_screen_title)),
                    toolbarNavigationIconModel = IconModel(
                        resourceId = R.drawable.ic_arrow_left,
                        onClick = { viewModel.requestDismiss() }
                    )
                )
            )

            // Null loadingState renders nothing below the toolbar; true shows only the loader, and
            // false shows the offers section.
            loadingState?.let { loading ->
                when (loading) {
                    true -> FullScreenLoader()
                    else -> OffersSection(errorState, offer, offers, confirmButton)
                }
            }

        }
    }
}

@Composable
fun OffersSection(
    errorState: Boolean?,
    offer: OfferCellModel?,
    offers: List<OfferCellModel>?,
    confirmButton: PrimaryButtonModel?
) = Column(
    modifier = Modifier.padding(vertical = AppDimens.paddingStandard)
) {

    // errorState true shows a small progress indicator in place of the current offer, false shows
    // the current offer card, and null leaves the slot empty.
    when (errorState) {
        true -> ProgressIndicator(
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.padding_xsmall))
                .align(Alignment.CenterHorizontally)
        )
        false -> CurrentOfferCard(offer)
        null -> Unit
    }

   Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xxsmall)))

    // Weight 1f gives the scrolling list all the remaining height, so the confirm button below
    // stays pinned at the bottom instead of scrolling away.
    Column(
        modifier = Modifier.weight(1f)
            .verticalScroll(rememberScrollState())
    ) {
        // A divider follows every offer, the last one included; a null list draws nothing.
        offers?.forEach { o ->
            OfferCardWithContent(
                modifier = Modifier.padding(horizontal = AppDimens.paddingStandard),
                offerCellModel = o
            )
            Divider(
                Modifier.padding(horizontal = AppDimens.paddingStandard),
                color = LocalPassengerColors.current.divider
            )
        }
    }

    // With no button model, no button is drawn and the list takes the freed space.
    confirmButton?.let {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.paddingStandard),
            primaryButtonModel = confirmButton
        )
    }
}

@Composable
fun CurrentOfferCard(offerCellModel: OfferCellModel?) {
    // A null model draws no card at all, not even the background column.
    offerCellModel?.let { offer ->

        Column(
            modifier = Modifier
                .padding(horizontal = AppDimens.paddingStandard)
                .background(color = PassengerTheme.colors.background, shape = PassengerTheme.shapes.card)
        ) {

            // The copy is identical except that isBookingFeeApplied is always false; the original
            // flag still drives the border width and the fee message below.
            val modifiedOfferCellModel = OfferCellModel(
                offer.id,
                offer.name,
                offer.iconUrl,
                offer.fallbackIcon,
                offer.seats,
                offer.fare,
                offer.discountedFare,
                offer.costContentDescriptor,
                offer.eta,
                offer.fareType,
                offer.coupon,
                offer.isAccessible,
                offer.isSelected,
                offer.onOfferItemSelected,
                isBookingFeeApplied = false
            )

            val isBookingFeeApplied = offerCellModel.isBookingFeeApplied
            // A null border width is passed when no fee applies.
            val borderWidth = if (isBookingFeeApplied) AppDimens.offerBorderWidth else null

            OfferCard(
                modifier = Modifier.padding(end = 16.dp),
                model = modifiedOfferCellModel,
                colors = CellColors(contentColor = Color.White, backgroundColor = PassengerTheme.colors.surface),
                borderWidth = borderWidth
            )

            // The fee message is one line, ellipsized if too long, inset horizontally by
            // contentSpacing with bottomSpacing below it and no top padding.
            if (isBookingFeeApplied) {
                val span = AppDimens.contentSpacing
                Text(
                    modifier = Modifier.padding(span, 0.dp, span, AppDimens.bottomSpacing),
                    text = stringResource(id = R.string.booking_screen_booking_fee_message),
                    color = PassengerTheme.colors.surface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.primaryTypography.caption
                )
            }
        }
    }
}
