/*
 * Renders the thank-you sheet: a title, a three-part message whose middle part is styled as a link
 * and opens payment history when tapped, and an OK button that closes the sheet. The middle part's
 * text serves as both the tag and the value of its annotation. The click handler only checks
 * whether some annotation exists at the tapped offset, not which one.
 */
package app.ride.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import paymentmethods.PaymentMethodUtils
import app.cell.model.PrimaryButtonModel
import app.support.SystemProviders
import button.PrimaryButton
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles

@Composable
fun ThankYouScreen(
    driverName: String,
    onPaymentHistoryClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = AppDimens.sizeXlPlus,
                vertical = AppDimens.sizeVerticalPadding
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = SystemProviders.getString(R.string.ride_summary_thanks_message),
                style = AppTextStyles.primaryTypography,
                color = PaymentMethodUtils.currentCardTheme().primaryColor
            )

            Spacer(modifier = Modifier.height(AppDimens.sizeSpacer))

            // The first part takes the driver name as its only format argument; the other two
            // parts are fixed strings.
            val infoParts = listOf(
                SystemProviders.getFormattedString(
                    R.string.ride_summary_receive_info_1,
                    arrayOf(driverName)
                ),
                SystemProviders.getString(R.string.ride_summary_receive_info_2),
                SystemProviders.getString(R.string.ride_summary_receive_info_3)
            )

            val spannable = buildAnnotatedString {
                withStyle(SpanStyle(color = PaymentMethodUtils.currentCardTheme().primaryColor)) {
                    append(infoParts[0])
                }
                // Plain spaces join the parts outside any style span, so they take only the
                // ClickableText style.
                append(" ")
                withStyle(
                    SpanStyle(
                        color = PaymentMethodUtils.currentCardTheme().linkColor,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // the annotation marks the clickable part of the text
                    pushStringAnnotation(tag = infoParts[1], annotation = infoParts[1])
                    append(infoParts[1])
                }
                append(" ")
                // This part uses the card theme's primary color, the same as the first part, while
                // the middle part uses linkColor.
                withStyle(SpanStyle(color = PaymentMethodUtils.currentCardTheme().primaryColor)) {
                    append(infoParts[2])
                }
            }

            // Text colors come from the spans built above, since no color is passed here.
            ClickableText(
                text = spannable,
                style = AppTextStyles.tertiaryTypography,
                onClick = { offset ->
                    if (spannable.getStringAnnotations(offset, offset).firstOrNull() != null) {
                        onPaymentHistoryClick()
                    }
                }
            )

            Spacer(modifier = Modifier.height(AppDimens.sizeSpacer))

            // Unlike SendTipScreen, this sheet has no close icon, so this OK button is the only
            // route to onCloseClick.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                model = PrimaryButtonModel(
                    title = SystemProviders.getString(id = R.string.generic_menu_ok),
                    onClick = onCloseClick
                ),
            )

        }
    }
}
