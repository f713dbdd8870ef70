/*
 * Renders flight info as a column of up to three single-line texts, then places that column in one
 * of two row layouts. PaymentDetailsWithInfoIcon puts it beside an icon and a dotted vertical
 * divider on a rounded surface. PaymentDetailsWithSheet hands it to DetailCell as the center slot,
 * with a chevron and row click only when the model has an onClick.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.booking.model.FlightInfoModel
import app.compat.PassengerDimens
import theme.PassengerTheme
import com.belronex.fleetcars.R

/**
 * Each text fills the width and is cut to one ellipsized line; a model whose three texts are all
 * null yields an empty Column.
 */
@Composable
fun PaymentDetailsContent(
    modifier: Modifier,
    model: FlightInfoModel,
) {
    Column(
        modifier = modifier,
        content = {
            model.title?.let {
                // The title uses onPrimary and the secondary cell style, so it stands apart from
                // the two subtitles below it.
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = PassengerTheme.passengerColors.onPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerTheme.passengerTypography.secondary.cell,
                )
            }
            if (model.firstSubtitle != null) {
                // Each subtitle is checked on its own, so a model with only secondSubtitle still
                // shows that one line.
                Text(
                    text = model.firstSubtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = PassengerTheme.passengerColors.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerTheme.passengerTypography.primary.cell,
                )
            }
            if (model.secondSubtitle != null) {
                Text(
                    text = model.secondSubtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = PassengerTheme.passengerColors.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerTheme.passengerTypography.primary.cell,
                )
            }
        },
    )
}

@Composable
fun PaymentDetailsWithInfoIcon(
    modifier: Modifier = Modifier,
    model: FlightInfoModel,
) {
    // Min intrinsic height makes the Row as tall as its tallest child's minimum, which gives the
    // fillMaxHeight divider and text column a bounded height to fill.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(
                color = PassengerTheme.passengerColors.surface,
                shape = RoundedCornerShape(PassengerDimens.cornerRadius),
            )
            .padding(horizontal = PassengerDimens.infoIcon),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unspecified tint keeps the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.ic_flight),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    horizontal = PassengerDimens.xxxLarge,
                    vertical = PassengerDimens.medium,
                )
                .size(PassengerDimens.extraThick),
            tint = Color.Unspecified
        )
        // Read during composition because the drawBehind lambda runs at draw time and cannot call
        // the composable theme getter.
        val color = MaterialTheme.colors.onSurface

        // Vertical dotted line: small circles stamped along the line
        Box(
            modifier = Modifier
                .width(PassengerDimens.thin_2)
                .fillMaxHeight()
                .drawBehind {
                    // The line runs down the horizontal center of the box; the stamped effect
                    // draws repeated dots along it instead of a solid stroke.
                    drawLine(
                        color,
                        start = Offset(
                            x = size.width / 2f,
                            y = 0f
                        ),
                        end = Offset(
                            x = size.width / 2f,
                            y = size.height
                        ),
                        strokeWidth = PassengerDimens.thin_2.toPx(),
                        pathEffect = PathEffect.stampedPathEffect(
                            shape = Path().apply {
                                // Each dot has radius 4 and is centered 4px down, so it spans y 0
                                // to 8; an advance of 12 leaves 4px gaps, giving about 10 dots on
                                // a 120px divider.
                                addOval(Rect(center = Offset(0f, 4f), radius = 4f))
                            },
                            advance = 12f,
                            phase = 0f,
                            style = StampedPathEffectStyle.Translate,
                        ),
                    )
                }
        )

        // Start padding sets the text away from the divider; fillMaxHeight shares the Row's
        // intrinsic height.
        PaymentDetailsContent(
            modifier = Modifier
                .padding(start = PassengerDimens.xxxLarge)
                .fillMaxHeight(),
            model = model,
        )
    }
}

@Composable
fun PaymentDetailsWithSheet(
    modifier: Modifier = Modifier,
    model: FlightInfoModel,
) {
    // When model.onClick is null, the chevron is left out and onRowClick receives null as well.
    DetailCell(
        modifier = modifier.padding(vertical = PassengerDimens.xxSmall),
        leadingContent = cells.flightIcon,
        centerContent = {
            PaymentDetailsContent(
                modifier = it.padding(start = PassengerDimens.large),
                model = model,
            )
        },
        trailingContent = model.onClick?.let { cells.chevronIcon },
        onRowClick = model.onClick,
    )
}
