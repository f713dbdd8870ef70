/*
 * Renders one tappable offer card as a column of up to three rows: icon, name and price; an
 * optional coupon code beside the price; and an optional booking-fee note with the fare. The
 * private Label draws the offer icon by loading the URL remotely and using a local drawable as a
 * substitute, and CouponCard places it at the start of the first row. Price, original price,
 * coupon and fare each come from OfferCellModel, and a missing price turns the price slot into a
 * loading animation in both rows where it appears.
 */
package app.booking.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.offers.OfferCellModel
import coil.compose.AsyncImage
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.PassengerTheme
import app.ui.LoadingAnimation

/**
 * Draws nothing unless a local drawable is given, even when a remote URL is present, because that
 * drawable is the error and fallback image.
 */
@Composable
private fun Label(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconId: Int?,
) {
    if (iconId == null) return

    // key ties the AsyncImage's remembered state to text and iconId, so a change in either starts
    // a fresh image group instead of reusing the previous load.
    key(text, iconId) {
        // The local icon is shown when the remote image fails or is missing
        AsyncImage(
            model = text,
            contentDescription = null,
            modifier = modifier,
            error = painterResource(id = iconId),
            fallback = painterResource(id = iconId),
        )
    }

}

@Composable
fun CouponCard(modifier: Modifier, model: OfferCellModel) {

    val context = LocalContext.current

    Column(
        modifier =modifier
            .semantics(mergeDescendants = true) {
                // mergeDescendants folds all child texts into one node, so screen readers announce
                // only the description the model builds from the current context.
                contentDescription = model.buildDescription(context)
            }.clickable () {
                // When the model carries no selection callback, a tap does nothing; otherwise the
                // callback receives this card's offerId.
                model.onOfferItemSelected?.invoke(model.offerId)
            },
        horizontalAlignment = Alignment.Start
    ){
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Label(
                modifier = Modifier.size(AppDimens.labelWidth, AppDimens.labelHeight),
                text = model.iconUrl,
                iconId = model.iconRes,
            )
            Spacer(Modifier.width(AppDimens.paddingMedium))

            Text(
                text = model.name ,
                modifier = Modifier.weight(1f),
                color = PassengerTheme.textColors.primary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PassengerTheme.typography.body.medium,
            )
            Spacer(Modifier.width(AppDimens.paddingMedium))

            val price = model.price
            // A null price means the price is still unknown, so a loading animation stands in its
            // place.
            if (price != null) {
                val originalPrice = model.originalPrice
                // When originalPrice exists it is shown struck through in place of price. For
                // example, originalPrice "$10" and price "$8" show "$10" here, and "$8" appears
                // only in the coupon row below, so without a coupon only the struck-through value
                // is visible.
                Text(
                    text = originalPrice ?: price,
                    color = PassengerTheme.textColors.primary,
                    textDecoration = if (originalPrice == null) TextDecoration.None else TextDecoration.LineThrough,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerTheme.typography.body.medium,
                )
            } else {
                LoadingAnimation(dotCount = 8)
            }
        }

        // The coupon row, with its spacer, is added only when the model has a coupon and its value
        // is non-null.
        val couponCode = model.coupon?.value
        if (couponCode != null) {
            Spacer(Modifier.height(AppDimens.paddingSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the code all the width the price leaves, and it is clipped
                // before the background so the fill follows the rounded border.
                Text(
                    text = couponCode,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(AppDimens.cornerRadius))
                        .background(PassengerTheme.accentColors.background)
                        .border(1.dp, PassengerTheme.accentColors.border, RoundedCornerShape(AppDimens.cornerRadius))
                        .padding(AppDimens.paddingMedium),
                    color = PassengerTheme.accentColors.content,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerTheme.typography.body.medium,
                )
                Spacer(Modifier.width(AppDimens.paddingMedium))
                // Shows the current price, never the original, in the larger heading style.
                if (price != null) {
                    Text(
                        text = price,
                        color = PassengerTheme.textColors.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerTheme.typography.heading.bold,
                    )
                } else {
                    LoadingAnimation(dotCount = 8)
                }
            }
        }

        Spacer(Modifier.height(AppDimens.paddingSmall))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When the fee note is shown, both it and the spacer below carry weight 1f, so they
            // split the free width equally and the note is ellipsized at about half the row.
            if(model.isBookingFeeApplied){
                Text(
                    text = stringResource(R.string.booking_screen_booking_fee_message_preview),
                    modifier = Modifier.weight(1f),
                    color = PassengerTheme.textColors.secondary,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerTheme.typography.caption.medium,
                )
            }
            // Without the fee note, this spacer takes all the free width and pushes the fare to
            // the end of the row.
            Spacer(Modifier.weight(1f))

            // A null fare becomes an empty string, so the fare Text stays in the row with no
            // visible content.
            Text(
                text = model.fare?:"",
                color = PassengerTheme.accentColors.emphasis,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PassengerTheme.typography.caption.medium,
            )
        }

    }
}
