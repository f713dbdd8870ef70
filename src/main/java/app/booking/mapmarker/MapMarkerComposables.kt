/*
 * Renders the booking map's markers with Jetpack Compose and turns drawable resources into Google
 * Maps marker icons. MapMarkerModel is the entry point: it sends address markers to MapMarkerCard
 * and via markers to MarkerNumber, while the chip models are drawn by MarkerIconOnly and
 * MarkerDispatch. An address card is a surface-coloured Button. Its shape comes from markerShape,
 * and its content is either the pickup-not-found message or a row of info chip, title and chevron,
 * with a DirectionMarker placed above or below it. toBitmapDescriptor is a separate,
 * non-composable helper that converts a drawable into a BitmapDescriptor.
 */
package app.booking.mapmarker

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.fleetcars.R
import app.map.models.AddressMapMarkerModel
import app.map.models.Direction
import app.map.models.MapMarker
import app.map.models.MapMarkerChip
import app.map.models.MapMarkerChipEtaModel
import app.map.models.MapMarkerChipPrebookingModel
import app.map.models.MarkerType2
import app.map.models.ViaMapMarkerModel
import app.ui.LoadingAnimation
import app.ui.MarkerCardContainer
import app.ui.MarkerCardMap
import app.ui.MarkerChipContent
import design.DesignTheme
import theme.AppDimens
import theme.AppShapes
import theme.PassengerTheme
import theme.nonScaled
import util.dpToPx

/**
 * Draws one address marker as a column of an optional direction dot, the clickable card, then
 * another optional dot, so the dot sits on the side that model.direction names. The whole column
 * fades in and out with model.isVisible.
 */
@Composable
fun MapMarkerCard(model: AddressMapMarkerModel) {
    AnimatedVisibility(visible = model.isVisible, enter = fadeIn(), exit = fadeOut()) {
        if (model.isVisible) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The dot goes above the card only for TOP and below it only for BOTTOM; any other
                // direction leaves the column with no dot.
                if (model.direction == Direction.TOP) {
                    DirectionMarker(model.type)
                }
                // A location-only marker skips the card entirely, leaving just the direction dot,
                // or nothing when the direction is neither TOP nor BOTTOM.
                if (!model.isLocationOnly) {
                    // A null onClick becomes an empty lambda, so the card still renders as a
                    // Button but a tap does nothing; ChevronButton hides its icon in that same
                    // case.
                    Button(
                        onClick = model.onClick ?: {},
                        modifier = Modifier.padding(
                            start = 2.dp,
                            top = 2.dp,
                            end = 2.dp,
                            bottom = dimensionResource(R.dimen.padding_default)
                        ),
                        elevation = ButtonDefaults.elevation(),
                        shape = if (model.isGooglePlusCode) {
                            // Plus-code markers show PickupNotFound instead of the chip, so they
                            // keep the theme's card corners even when chipInfo says it is
                            // displayed.
                            markerShape(false, model.direction)
                        } else {
                            // The rounded start corners follow the same flag that MarkerInfoCard
                            // checks before drawing the chip, so the pill end appears only when a
                            // chip is actually shown.
                            markerShape(model.chipInfo.isDisplayed, model.direction)
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        AddressMarkerContent(model)
                    }
                }
                if (model.direction == Direction.BOTTOM) {
                    DirectionMarker(model.type)
                }
            }
        }
    }
}

/**
 * Lays out the normal card body left to right: info chip, title, then chevron. The model's
 * isLoading flag feeds both the chip and the title, so they switch between loading and loaded
 * together.
 */
@Composable
fun MarkerContent(model: AddressMapMarkerModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        MarkerInfoCard(chipInfo = model.chipInfo, enabled = model.isLoading)
        MarkerTitle(modifier = Modifier, title = model.description, type = model.type, isLoading = model.isLoading)
        ChevronButton(modifier = Modifier, onClick = model.onClick)
    }
}

/**
 * Shows a fixed label chosen by marker type above the address line, and shows a dot animation in
 * place of the address while loading.
 */
@Composable
fun MarkerTitle(modifier: Modifier, title: String, type: MarkerType2, isLoading: Boolean) {
    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_small))
            .height(AppDimens.markerTitleHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = when (type) {
                MarkerType2.PICKUP -> stringResource(R.string.pickup_address_title)
                MarkerType2.DESTINATION -> stringResource(R.string.destination_address_title)
                MarkerType2.NEARBY -> stringResource(R.string.job_nearby_marker_text)
            }.uppercase(),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_xxsmall)),
            color = PassengerTheme.colors.secondaryText,
            maxLines = 1,
            style = nonScaled(PassengerTheme.typography.bold.caption)
        )
        // Both states use the same markerTitleWidth, so the card keeps a steady width while
        // AnimatedContent swaps the address and the loading dots.
        AnimatedContent(targetState = isLoading) { loading ->
            if (!loading) {
                // A long address is cut to one line with an ellipsis instead of widening the card.
                Text(
                    text = title,
                    modifier = Modifier.width(AppDimens.markerTitleWidth),
                    color = PassengerTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = nonScaled(PassengerTheme.typography.bold.body)
                )
            } else {
                Box(
                    modifier = Modifier
                        .width(AppDimens.markerTitleWidth)
                        .padding(2.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    LoadingAnimation(dotSize = 8)
                }
            }
        }
    }
}

/**
 * Shows the chevron only when a click handler exists. The lambda is never called here, because
 * taps are handled by the enclosing Button.
 */
@Composable
fun ChevronButton(modifier: Modifier, onClick: (() -> Unit)?) {
    if (onClick != null) {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            tint = PassengerTheme.colors.primary
        )
    }
}

/**
 * Picks the composable for a MapMarker by its runtime type; any subtype other than address or via
 * markers draws nothing.
 */
@Composable
fun MapMarkerModel(model: MapMarker) {
    when (model) {
        is AddressMapMarkerModel -> {
            MapMarkerCard(model)
        }
        is ViaMapMarkerModel -> {
            MarkerNumber(model)
        }
        else -> {}
    }
}

@Composable
fun MarkerIconOnly(model: MapMarkerChipPrebookingModel) {
    MarkerPin(model.iconResId)
}

/**
 * Shows the ETA card when an ETA is known and falls back to the generic map pin when eta is null.
 */
@Composable
fun MarkerDispatch(model: MapMarkerChipEtaModel) {
    if (model.eta != null) {
        MarkerCardMap(model.eta)
    } else {
        MarkerPin(R.drawable.ic_map_pin)
    }
}

/**
 * Plus-code locations get the not-found message; everything else gets the chip, title and chevron
 * row.
 */
@Composable
fun AddressMarkerContent(model: AddressMapMarkerModel) {
    if (model.isGooglePlusCode) {
        PickupNotFound()
    } else {
        MarkerContent(model)
    }
}

/**
 * Fills the circle before sizing and strokes its border after, both with CircleShape, so the
 * background and outline trace the same circle of viaMarkerSize with the stop number centred
 * inside.
 */
@Composable
fun MarkerNumber(model: ViaMapMarkerModel) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background, CircleShape)
            .size(AppDimens.viaMarkerSize)
            .border(AppDimens.borderS, PassengerTheme.colors.outline, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = model.number.toString(),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = PassengerTheme.typography.bold.body
        )
    }
}

/**
 * Pins are tinted with onBackground and sized by markerPinSize, whatever colours the drawable
 * itself contains.
 */
@Composable
fun MarkerPin(@DrawableRes drawableResId: Int) {
    Icon(
        painter = painterResource(drawableResId),
        contentDescription = null,
        modifier = Modifier.size(AppDimens.markerPinSize),
        tint = MaterialTheme.colors.onBackground
    )
}

/**
 * Draws nothing when chipInfo.isDisplayed is false. The enabled flag is handed to
 * MarkerChipContent as its loading state, and AnimatedContent animates whenever that flag changes;
 * the flag defaults to false.
 */
@Composable
fun MarkerInfoCard(
    chipInfo: MapMarkerChip,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    if (chipInfo.isDisplayed) {
        MarkerCardContainer(modifier = modifier) {
            AnimatedContent(targetState = enabled, label = "") { isLoading ->
                MarkerChipContent(chipInfo, isLoading)
            }
        }
    }
}

/**
 * Replaces the card body for plus-code pickups with an error-coloured headline and a body-text
 * message, stacked and centred.
 */
@Composable
fun PickupNotFound() {
    Column(
        modifier = Modifier.padding(AppDimens.pickupNotFoundPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.pickup_address_not_found_title),
            color = PassengerTheme.colors.error,
            style = PassengerTheme.typography.bold.headline
        )
        Text(
            text = stringResource(R.string.pickup_address_not_found_message),
            color = PassengerTheme.colors.onSurface,
            style = PassengerTheme.typography.body
        )
    }
}

/**
 * Draws the small marker attached to the card, chosen by type: a ringed dot for pickups, a black
 * square for destinations, or an icon with a fixed-width label for nearby jobs.
 */
@Composable
fun DirectionMarker(type: MarkerType2) {
    val pinColor = DesignTheme.colors.accent
    val outlineColor = DesignTheme.extraColors.pickupOutline
    when (type) {
        MarkerType2.PICKUP -> {
            // Pickup dot: white ring, thin outline and a filled centre
            Canvas(modifier = Modifier.size(24.dp)) {
                // The circles are drawn in order, so later ones paint over earlier ones. The 3dp
                // ring at radius 9 covers 7.5 to 10.5dp from the centre, and the 1dp outline at
                // radius 10 covers 9.5 to 10.5dp, so the outline overlays the ring's outer edge.
                // Both stay inside the 12dp half-width of the 24dp canvas, and the 5dp centre is
                // drawn last, on top.
                drawCircle(color = Color.White, radius = 9.dpToPx(), center = center, style = Stroke(width = 3.dpToPx()))
                drawCircle(color = outlineColor, radius = 10.dpToPx(), center = center, style = Stroke(width = 1.dpToPx()))
                drawCircle(color = pinColor, radius = 5.dpToPx(), center = center)
            }
        }
        MarkerType2.DESTINATION -> {
            Spacer(
                modifier = Modifier
                    .size(24.dp)
                    .drawBehind {
                        // drawBehind fills the whole 24dp spacer, giving a solid square.
                        drawRect(color = Color.Black)
                    }
            )
        }
        MarkerType2.NEARBY -> {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The 8dp icon is aligned to the top of the row, so it lines up with the label's
                // top edge rather than its centre.
                Icon(
                    painter = painterResource(R.drawable.nearby_job_marker),
                    contentDescription = null,
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.Top),
                    tint = pinColor
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The label is fixed at 110dp wide and clipped to the chip shape before the
                // background is drawn, so the background takes the chip's rounded outline.
                Text(
                    text = stringResource(R.string.job_nearby_marker_text),
                    modifier = Modifier
                        .width(110.dp)
                        .clip(AppShapes.chip)
                        .background(DesignTheme.colors.chipBackground)
                        .padding(
                            horizontal = AppDimens.nearbyLabelPaddingHorizontal,
                            vertical = AppDimens.nearbyLabelPaddingVertical
                        ),
                    color = DesignTheme.colors.onChip,
                    style = nonScaled(PassengerTheme.typography.bold.body)
                )
            }
        }
    }
}

// Card shape of the marker; start corners become fully rounded when a chip is shown
@Composable
fun markerShape(isRounded: Boolean, direction: Direction): MarkerShape {
    // CornerSize(50) is 50 percent of the shape's size, so a rounded start gives a half-circle
    // end. Otherwise the start corners come from the theme's card shape, while the end corners
    // always come from the design system's small shape.
    val topStart = if (isRounded) CornerSize(50) else PassengerTheme.shapes.card.topStart
    val bottomStart = if (isRounded) CornerSize(50) else PassengerTheme.shapes.card.bottomStart
    val topEnd = DesignTheme.shapes.small.topEnd
    val bottomEnd = DesignTheme.shapes.small.bottomEnd
    // The arrow size is a Dp dimension converted to pixels with the current density; for example,
    // 8dp at density 2 gives 16px.
    val arrowSize = with(LocalDensity.current) { AppDimens.markerArrowSize.toPx() }
    // The last argument is true only for Direction.TOP, so BOTTOM and any other direction pass
    // false.
    return MarkerShape(topStart, topEnd, bottomEnd, bottomStart, arrowSize, direction == Direction.TOP)
}

/**
 * Loads the drawable through ResourcesCompat, rasterises it with toBitmap at its intrinsic size
 * and wraps the bitmap for Google Maps. The null-safe chain returns null when getDrawable yields
 * no drawable.
 */
fun toBitmapDescriptor(drawableResId: Int, activity: BookingActivity): BitmapDescriptor? {
    return ResourcesCompat.getDrawable(activity.resources, drawableResId, null)
        ?.toBitmap()
        ?.let {
            BitmapDescriptorFactory.fromBitmap(it)
        }
}
