/*
 * Draws a check icon with xxsmall padding, tinted according to whether the offer item is selected.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.belronex.fleetcars.R
import app.offers.OfferCellItem
import theme.PassengerTheme

@Composable
fun CheckmarkItem(modifier: Modifier = Modifier, item: OfferCellItem) {
    Icon(
        modifier = modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
        painter = painterResource(R.drawable.ic_check),
        contentDescription = null,
        tint = if (item.isSelected) {
            // The icon is drawn in both states and only its tint changes: onPrimary when selected,
            // surface otherwise.
            PassengerTheme.LocalPassengerColors.current.onPrimary
        } else {
            PassengerTheme.LocalPassengerColors.current.surface
        }
    )
}
