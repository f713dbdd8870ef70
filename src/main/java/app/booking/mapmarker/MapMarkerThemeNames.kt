/*
 * Each extension property here either forwards to a member of its receiver or returns a fixed
 * value. The forwarding ones (chipInfo, isDisplayed, secondaryText, caption, headline, card) read
 * the member on every access, so they follow the receiver's current state. The others ignore their
 * receiver: typography yields the AppTypography object, bold yields BoldTypeScale, body yields the
 * semibold body text, and every AppDimens size is a constant.
 */
package app.booking.mapmarker

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.map.models.AddressMapMarkerModel
import app.map.models.MapMarkerChip
import theme.AppColorSet
import theme.AppDimens
import theme.AppShapes
import theme.AppTypography
import theme.PassengerAppTypography
import theme.PassengerTheme

// The names the map's markers (MapMarkerComposables.kt) read their model, the theme's colours, text styles, shapes
// and sizes under.

val AddressMapMarkerModel.chipInfo: MapMarkerChip get() = chip

val MapMarkerChip.isDisplayed: Boolean get() = canShow

val AppColorSet.secondaryText: Color get() = secondary

val PassengerTheme.typography: AppTypography get() = AppTypography

val AppTypography.bold: PassengerAppTypography get() = BoldTypeScale

val AppTypography.body: TextStyle get() = SemiboldTypeScale.bodyText

val PassengerAppTypography.caption: TextStyle get() = caption1

val PassengerAppTypography.headline: TextStyle get() = heading4

val PassengerTheme.shapes: Shapes get() = AppShapes.shapes

val Shapes.card: CornerBasedShape get() = medium

/**
 * RoundedCornerShape with an Int takes a percentage of the shorter side for each corner, so 50
 * rounds a chip's ends fully. For example, a 24 dp high chip gets 12 dp radii.
 */
val AppShapes.chip: Shape get() = RoundedCornerShape(50)

val AppDimens.Companion.markerTitleHeight: Dp get() = 40.dp

val AppDimens.Companion.markerTitleWidth: Dp get() = 160.dp

val AppDimens.Companion.markerArrowSize: Dp get() = 8.dp

val AppDimens.Companion.markerPinSize: Dp get() = 24.dp

val AppDimens.Companion.viaMarkerSize: Dp get() = 24.dp

val AppDimens.Companion.borderS: Dp get() = 1.dp

val AppDimens.Companion.pickupNotFoundPadding: Dp get() = 8.dp

val AppDimens.Companion.nearbyLabelPaddingHorizontal: Dp get() = 8.dp

val AppDimens.Companion.nearbyLabelPaddingVertical: Dp get() = 4.dp
