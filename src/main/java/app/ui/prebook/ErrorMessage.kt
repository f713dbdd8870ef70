package app.ui.prebook

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import app.ui.SecondaryButton

/**
 * Shows a caller-supplied title and message in a panel rounded only at its top corners, followed
 * by two full-width actions. Unlike the authentication-failed panel, it has no loading state and
 * no retry option. The primary button always offers payment method selection and the secondary one
 * cancels the booking. The title and message are shown as passed in, while the button labels come
 * from string resources.
 */
@Composable
fun ErrorMessage(
    title: String,
    message: String,
    onCancelBookingClick: () -> Unit,
    onSelectPaymentMethodClick: () -> Unit,
) {
    // The top-only rounding matches the authentication-failed panel, so both look the same when
    // shown in the same place.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.sizeLg)
        ) {
            Text(
                text = title,
                style = AppTextStyles.secondaryTypography.heading
            )

            Spacer(modifier = Modifier.height(AppDimens.sizeMd))
            Text(
                text = message,
                style = AppTextStyles.primaryTypography.body
            )

            Spacer(modifier = Modifier.height(AppDimens.sizeXxl))
            // Payment method selection is the emphasized action here, and both callbacks are
            // required.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                data = PrimaryButtonModel(
                    title = stringResource(R.string.prebook_authentication_select_payment_method),
                    onClick = onSelectPaymentMethodClick
                )
            )

            Spacer(modifier = Modifier.height(AppDimens.sizeXxl))
            // Cancellation sits below the primary action in the secondary style, after the same
            // extra-large spacing.
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                data = PrimaryButtonModel(
                    title = stringResource(R.string.prebook_cancel_booking),
                    onClick = onCancelBookingClick
                )
            )
        }
    }
}
