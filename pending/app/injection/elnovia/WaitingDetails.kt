package app.injection.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.actions.clip
import app.cell.model.PrimaryButtonModel
import app.support.SystemProviders
import app.ui.ButtonComposables
import app.ui.CellRenderers
import b0.Column
import cellmodel.CellModel
import com.belronex.fleetcars.R
import designsystem.CardTheme
import e1.Alignment
import h2.SpanStyle
import h2.buildAnnotatedString
import h2.withStyle
import i0.RoundedCornerShape
import m0.Divider
import m0.Text
import m2.FontWeight
import r0.Composable
import theme.AppDimens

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
            color = CardTheme.textColors.primary,
            style = CardTheme.typography.secondaryTypography.heading3
        )

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        Text(
            text = buildAnnotatedString {
                append(SystemProviders.getStringResource(R.string.assigning_driver_long_wait_push_notification_info_1))
                append(" ")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.D,
                    )
                ) { append(SystemProviders.getStringResource(R.string.assigning_driver_long_wait_push_notification_info_2)) }
                append(" ")
                append(SystemProviders.getStringResource(R.string.assigning_driver_long_wait_push_notification_info_3))
            },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppDimens.sizeXxlPlus))
                .background(CardTheme.colors.cardBackground)
                .padding(AppDimens.sizeSpacing),
            color = CardTheme.colors.cardText,
        )

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        if (bookingTime != null) {
            Text(
                text = bookingTime,
                color = CardTheme.textColors.primary,
                style = CardTheme.typography.secondaryTypography.heading4,
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        if (pickupAddress != null) {
            val pickupTitle =
                SystemProviders.getStringResource(R.string.pickup_address_title).uppercase()
            CellRenderers.renderTableCell(
                cellModel = CellModel(
                    title = pickupTitle,
                    subtitle = pickupAddress
                )
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        Divider()

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        if (destinationAddress != null) {
            val destinationTitle =
                SystemProviders.getStringResource(R.string.destination_address_title)
                    .uppercase()
            CellRenderers.renderTableCell(
                cellModel = CellModel(
                    title = destinationTitle,
                    subtitle = destinationAddress
                )
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.sizeSpacing))
        if (showBookingDetailsButton) {
            val primaryButtonModel = PrimaryButtonModel(
                title = SystemProviders.getStringResource(R.string.assigning_driver_trip_details_button),
                onClick = onTripDetailsClick
            )

            ButtonComposables.PrimaryButtonWithColors(
                buttonModel = primaryButtonModel,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
