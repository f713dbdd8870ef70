/*
 * Renders the confirm-tip sheet: a close icon in the corner, a title, a formatted confirmation
 * message with the tip, driver and card text in bold, and a send button. The caller supplies both
 * callbacks and the loading state, and the composable keeps no state of its own.
 */
package app.ride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support.SystemProviders
import paymentmethods.PaymentMethodUtils
import app.cell.model.PrimaryButtonModel
import button.PrimaryButton
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles

@Composable
fun SendTipScreen(
    tipAmount: String,
    driverName: String,
    creditCart: String,
    dispatchId: String,
    date: String,
    isLoading: Boolean,
    onSendClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Placed with TopEnd inside the Box, so it shares space with the full-width column rather
        // than taking a row of its own.
        Icon(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable { onCloseClick() },
            tint = PaymentMethodUtils.currentCardTheme().primaryColor
        )

        Column(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = AppDimens.sizeXlPlus,
                vertical = AppDimens.sizeVerticalPadding
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = SystemProviders.getString(R.string.ride_summary_confirm_tip),
                style = AppTextStyles.primaryTypography,
                color = PaymentMethodUtils.currentCardTheme().primaryColor
            )

            Spacer(modifier = Modifier.height(AppDimens.sizeSpacer))

            // A blank name, including one made only of spaces, falls back to the generic driver
            // string in the message.
            val driverNameText = if (driverName.isBlank()) {
                SystemProviders.getString(R.string.ride_summary_driver)
            } else driverName

            // The array order must match the placeholders in ride_confirmation_text: tip, driver,
            // dispatch ID, date, card.
            val infoMessage = SystemProviders.getFormattedString(
                R.string.ride_confirmation_text,
                arrayOf(
                    tipAmount,
                    driverNameText,
                    dispatchId,
                    date,
                    creditCart,
                )
            )

            val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)

            val infoMessageAnnotated = buildAnnotatedString {
                append(infoMessage)

                //highlight tip text
                var start = infoMessage.indexOf(tipAmount)
                // Each highlight styles only the first match found by indexOf, with an exclusive
                // end; for the message "Tip 5 to Ann" and tipAmount "5", start is 4 and end is 5.
                var end = start + tipAmount.length
                addStyle(boldStyle, start, end)

                //highlight driver text
                start = infoMessage.indexOf(driverName)
                end = start + driverName.length
                addStyle(boldStyle, start, end)

                //highlight card text
                start = infoMessage.indexOf(creditCart)
                // If the card text also appears earlier in the message, for example inside the tip
                // amount, the earlier occurrence is the one bolded.
                end = start + creditCart.length
                addStyle(boldStyle, start, end)
            }

            // The annotated string keeps its bold spans, while the whole text takes the card
            // theme's primary color.
            Text(
                text = infoMessageAnnotated,
                style = AppTextStyles.tertiaryTypography,
                color = PaymentMethodUtils.currentCardTheme().primaryColor,
            )

            Spacer(modifier = Modifier.height(AppDimens.sizeSpacer))

            // isLoading goes straight into the button model; this screen does not itself hold back
            // onSendClick while loading.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                model = PrimaryButtonModel(
                    title = SystemProviders.getString(id = R.string.ride_summary_send_tip),
                    isLoading = isLoading,
                    onClick = onSendClick
                ),
            )

        }
    }
}
