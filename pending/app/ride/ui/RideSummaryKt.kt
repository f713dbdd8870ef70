/*
 * Builds the post-ride tip card in Jetpack Compose. TipSummary stacks a driver photo header, a
 * horizontally scrollable row of round tip choices, a panel stating what the driver gets, and a
 * fare summary row. Each TipOption draws one Tip and passes taps back through the caller's
 * callback. No selection state is kept here, so the highlighted choice comes entirely from each
 * Tip's isSelected flag. Colours, shapes and typography are read from PaymentMethodUtils and
 * PassengerTheme composition locals on every recomposition.
 */
package app.ride.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.tip3.Tip
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belronex.fleetcars.R
import paymentmethods.PaymentMethodUtils
import theme.AppDimens
import theme.PassengerTheme

/**
 * Shows a row with a "driver gets" label and the tip amount text, and below it an underlined link
 * that calls onCustomTipClick when tapped.
 */
@Composable
fun DriverTipPanel(
    driverName: String,
    tipText: String,
    onCustomTipClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(PaymentMethodUtils.currentShapes().large)
            .background(PaymentMethodUtils.currentCardTheme().surface)
            .padding(AppDimens.sizeSm),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row {
            // Falls back to a generic label when no driver name is known
            val dName = if (driverName.isBlank()) stringResource(R.string.ride_summary_driver) else driverName
            // The chosen name, either the real one or the generic label, is passed as the format
            // argument of the "driver gets" string resource.
            val driverGets = stringResource(R.string.ride_summary_driver_gets, dName)
            Text(
                text = driverGets,
                color = PaymentMethodUtils.currentCardTheme().textPrimary,
                style = PaymentMethodUtils.currentTypography().primaryTypography.bodyText)
            Spacer(modifier = Modifier.width(AppDimens.sizeXs))
            Text(
                text = tipText,
                color = PaymentMethodUtils.currentCardTheme().textPrimary,
                style = PaymentMethodUtils.currentTypography().secondaryTypography.bodyText)
        }
        // Only this text is clickable, so the custom-tip action is limited to the bounds of the
        // link label and not the whole panel.
        Text(
            text = stringResource(R.string.ride_summary_custom_tip),
            modifier = Modifier.clickable { onCustomTipClick() },
            color = PaymentMethodUtils.currentCardTheme().link,
            textDecoration = TextDecoration.Underline,
            style = PaymentMethodUtils.currentTypography().secondaryTypography.bodyText)
    }
}

/**
 * With a tip, this draws a round choice at least 72dp wide and tall that reports the tap through
 * onClick. When onClick is null, a tap does nothing. With a null tip, it draws a fixed 72dp empty
 * circle that cannot be clicked, which serves as a placeholder.
 */
@Composable
fun TipOption(modifier: Modifier = Modifier, tip: Tip? = null, onClick: ((Tip) -> Unit)? = null) {
    if (tip != null) {
        val isSelected = tip.isSelected
        // A selected option swaps the two theme colours. The background becomes textPrimary and
        // the text becomes surface, the reverse of the unselected look.
        val bgColor = if (isSelected) PassengerTheme.LocalPassengerColors.current.textPrimary
        else PassengerTheme.LocalPassengerColors.current.surface
        Box(
            modifier = modifier
                .sizeIn(minWidth = 72.dp, minHeight = 72.dp)
                .clip(CircleShape)
                .background(bgColor)
                .padding(AppDimens.sizeXxs)
                .clickable { onClick?.invoke(tip) },
            contentAlignment = Alignment.Center,
        ) {
            val textColor = if (isSelected) PassengerTheme.LocalPassengerColors.current.surface
            else PassengerTheme.LocalPassengerColors.current.textPrimary
            Text(
                text = tip.name,
                color = textColor,
                style = PaymentMethodUtils.currentTypography().secondaryTypography.heading4)
        }
    } else {
        // The placeholder is fixed at 72dp, while real options only have a 72dp minimum.
        // Placeholders therefore match real options only when the tip name fits inside that
        // minimum.
        Spacer(
            modifier = modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(PassengerTheme.LocalPassengerColors.current.surface))
    }
}


@Composable
fun TipSummary(
    modifier: Modifier = Modifier,
    driverName: String,
    driverPhotoUrl: String?,
    tips: List<Tip>?,
    amount: String,
    fareTotal: Int?,
    cardName: String,
    userType: String?,
    onTipClick: (Tip) -> Unit,
    onCustomTipClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(PaymentMethodUtils.currentShapes().large)
            .background(PaymentMethodUtils.currentCardTheme().background)
            .padding(AppDimens.sizeMd)
    ) {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // While the image loads, and when driverPhotoUrl is null or fails to load, the
            // placeholder drawable is shown. A successful load fades in.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(driverPhotoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(72.dp).clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_driver_placeholder),
                error = painterResource(R.drawable.ic_driver_placeholder),
                contentScale = ContentScale.Crop)
            Spacer(modifier = Modifier.width(AppDimens.sizeMd))
            Text(
                text = stringResource(R.string.ride_summary_tip_driver),
                modifier = Modifier.weight(1f),
                color = PaymentMethodUtils.currentCardTheme().textPrimary,
                style = PaymentMethodUtils.currentTypography().secondaryTypography.heading2)
        }
        Spacer(modifier = Modifier.height(AppDimens.sizeSm))
        // The scroll state is remembered across recompositions, so the scroll position survives
        // when the tips change, for example when a new option is selected.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Two cases reach the placeholder branch: a null list and an empty list both show four
            // empty circles.
            if(tips != null && tips.isNotEmpty()) {
                tips.forEach { tip ->
                    TipOption(tip = tip, onClick = onTipClick)
                }
            } else {
                // Empty placeholders while no tip options are available
                repeat(4) {
                    TipOption(tip = null, onClick = null)
                }
            }
        }
        Spacer(modifier = Modifier.height(AppDimens.sizeMd))
        // The panel depends only on tips being non-null. For example, an empty list shows four
        // placeholders plus the panel, while a null list shows the placeholders without it.
        tips?.let {
            DriverTipPanel(driverName = driverName, tipText = amount, onCustomTipClick = onCustomTipClick)
        }
        Spacer(modifier = Modifier.height(AppDimens.sizeMd))
        // The same amount string shown in the tip panel is passed to the fare summary, together
        // with the fare total, which may be null.
        FareSummaryRow.ShowFareSummary(fareTotal, cardName, amount, userType)
    }
}
