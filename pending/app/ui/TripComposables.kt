/*
 * Provides flight and chevron icon slots, plus two previews of a flight card built from the same
 * flight data. One preview has no click handler and one uses NoOpAction.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.LocalPassengerColors
import app.booking.model.FlightInfoModel

/**
 * Padding comes before size, so AppDimens.paddingEnd sizes the icon inside the horizontal padding.
 * Color.Unspecified draws the drawable's own colours without tinting.
 */
val flightIcon: @Composable (Modifier) -> Unit = { modifier ->
    Icon(
        modifier = modifier
            .padding(horizontal = AppDimens.paddingStart)
            .size(AppDimens.paddingEnd),
        painter = painterResource(id = R.drawable.ic_flight),
        contentDescription = "",
        tint = Color.Unspecified
    )
}

/**
 * Unlike paddedChevronIcon, the padding is appended directly to the caller's modifier and uses
 * AppDimens.iconPadding.
 */
val chevronIcon: @Composable (Modifier) -> Unit = { modifier ->
    Icon(
        modifier = modifier.padding(AppDimens.iconPadding),
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = LocalPassengerColors.current.onBackground
    )
}

@PreviewAll
@Composable
private fun FlightCardPreview() = flightCardPreview()

private val flightCardPreview: @Composable () -> Unit = {
    FlightCard(
        model = FlightInfoModel(
            title = "British Airways - BA1326",
            firstSubtitle = "Arrival 13:00",
            secondSubtitle = "Terminal 1"
        )
    )
}

@PreviewAll
@Composable
private fun FlightCardPreviewWithAction() = flightCardPreviewWithAction()

/**
 * This shows the same flight data, drawn by FlightCardWithAction with a click handler that does
 * nothing.
 */
private val flightCardPreviewWithAction: @Composable () -> Unit = {
    FlightCardWithAction(
        model = FlightInfoModel(
            title = "British Airways - BA1326",
            firstSubtitle = "Arrival 13:00",
            secondSubtitle = "Terminal 1",
            onClick = NoOpAction
        )
    )
}
