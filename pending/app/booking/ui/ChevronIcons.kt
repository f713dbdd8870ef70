/*
 * Holds a shared chevron icon, kept as a composable lambda so callers can pass it around as
 * content, and a preview lambda that renders OfferCell with fixed sample data.
 */
package app.booking.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.offers.OfferCellModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.PropertyState
import theme.AppDimens
import theme.PassengerTheme

/**
 * Pads the caller's modifier by a small margin and tints the icon with the theme's onBackground
 * color.
 */
internal val chevronIconContent: @Composable (Modifier) -> Unit = { modifier ->
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = modifier.padding(AppDimens.paddingSmall),
        tint = PassengerTheme.colors.onBackground
    )
}

/**
 * The sample has a coupon and a price but no local icon resource.
 */
private val offerCellPreviewContent: @Composable () -> Unit = {
    OfferCell(
        model = OfferCellModel(
            offerId = "id",
            name = "name",
            iconRes = null,
            capacity = "4 seats",
            price = "\$1.23",
            subtitle = "",
            fare = "estimate",
            coupon = PropertyState("coupon"),
            onOfferItemSelected = {},
        )
    )
}
