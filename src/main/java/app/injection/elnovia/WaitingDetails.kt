/*
 * Draws the long-wait layout as a centered column: the title, a push-notification info box, then
 * an optional booking time, pickup and destination cells and an optional trip details button. Each
 * nullable field is left out when it is null. The spacers and the divider are always drawn, so
 * missing data leaves gaps instead of collapsing the layout. The click callback goes into the
 * button model unchanged.
 */
package app.injection.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.cell.model.PrimaryButtonModel
import androidx.compose.ui.res.stringResource
import app.ui.PrimaryButtonWithColors
import app.ui.renderTableCell
import androidx.compose.foundation.layout.Column
import cellmodel.CellModel
import com.belronex.fleetcars.R
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import theme.AppDimens
import theme.AppTextStyles
import theme.sizeSpacing

@Composable
fun WaitingDetails(
    title: String,
    bookingTime: String?,
    pickupAddress: String?,
    destinationAddress: String?,
    showBookingDetailsButton: Boolean,
    onTripDetailsClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.onSurface,
            style = AppTextStyles.secondaryTypography.heading3
        )

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        // The info text joins three string resources with single spaces, so the resources
        // themselves need no leading or trailing spaces.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.assigning_driver_long_wait_push_notification_info_1))
                append(" ")
                // withStyle makes only the text appended inside its block bold, so just the middle
                // resource is emphasised.
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    )
                ) { append(stringResource(R.string.assigning_driver_long_wait_push_notification_info_2)) }
                append(" ")
                append(stringResource(R.string.assigning_driver_long_wait_push_notification_info_3))
            },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppDimens.sizeXxlPlus))
                .background(MaterialTheme.colors.background)
                .padding(AppDimens.sizeSpacing),
            color = MaterialTheme.colors.onBackground,
        )

        // This spacer is drawn even when bookingTime is null, so a missing time leaves two spacers
        // back to back.
        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        if (bookingTime != null) {
            Text(
                text = bookingTime,
                color = MaterialTheme.colors.onSurface,
                style = AppTextStyles.secondaryTypography.heading4,
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        if (pickupAddress != null) {
            // uppercase() uses invariant casing rules, not the device locale, so the label's case
            // does not change with the user's language.
            val pickupTitle =
                stringResource(R.string.pickup_address_title).uppercase()
            renderTableCell(
                cellModel = CellModel(
                    title = pickupTitle,
                    subtitle = pickupAddress
                )
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        // The divider is drawn even when both addresses are null.
        Divider()

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        if (destinationAddress != null) {
            // The destination title is uppercased with the same invariant rules as the pickup
            // title, so the two labels match.
            val destinationTitle =
                stringResource(R.string.destination_address_title)
                    .uppercase()
            renderTableCell(
                cellModel = CellModel(
                    title = destinationTitle,
                    subtitle = destinationAddress
                )
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        // On the assigning screen this flag is bookingDetailsAvailable, so the button appears only
        // once the booking details exist.
        if (showBookingDetailsButton) {
            val primaryButtonModel = PrimaryButtonModel(
                title = stringResource(R.string.assigning_driver_trip_details_button),
                onClick = onTripDetailsClick
            )

            PrimaryButtonWithColors(
                primaryButtonModel = primaryButtonModel,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
