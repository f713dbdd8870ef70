package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.offers.OfferCellModel
import app.ui.CellColors
import theme.AppDimens
import theme.PassengerTheme
import theme.AppShapes

/**
 * An offer's card: the vehicle's icon, then its summary (name, seats and ETA, fare, fare type, coupon; clicking it selects
 * the offer when the model says so), in the given colours, with a border of [borderWidth] when given.
 */
@Composable
fun OfferCard(
    modifier: Modifier = Modifier,
    model: OfferCellModel,
    colors: CellColors? = null,
    borderWidth: Dp? = null,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    val shape = AppShapes.shapes.medium
    var cardModifier = modifier
    if (colors != null) cardModifier = cardModifier.background(colors.backgroundColor, shape)
    if (borderWidth != null) cardModifier = cardModifier.border(borderWidth, PassengerTheme.colors.primary, shape)
    Row(modifier = cardModifier.padding(vertical = AppDimens.sizeItemTop), verticalAlignment = Alignment.CenterVertically) {
        leadingIcon?.invoke()
        model.fallbackIcon?.let { Icon(painter = painterResource(it), contentDescription = null) }
        CompositionLocalProvider(LocalContentColor provides (colors?.contentColor ?: LocalContentColor.current)) {
            BookingSummary(modifier = Modifier.weight(1f).padding(horizontal = AppDimens.sizeItemTop), offer = model)
        }
    }
}
