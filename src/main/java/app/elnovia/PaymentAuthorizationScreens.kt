/*
 * PaymentAuthorizationScreen wraps the confirmation screen in PassengerTheme. ConfirmationScreen
 * builds a subtitled header from string resources and uses the check-icon title from
 * ConfirmationPreviews.
 */
package app.elnovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.payment.compose.HeaderComponents
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.PassengerTheme

@Composable
fun PaymentAuthorizationScreen() {
	// The theme gets the preview lambda, and that lambda simply calls ConfirmationScreen.
	PassengerTheme.ProvideTheme(content = ConfirmationPreviews.confirmationScreenPreview)
}

@Composable
fun ConfirmationScreen() {
	HeaderComponents.SubtitledHeader(
		title = stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_title),
		subtitle = AnnotatedString(
			text = stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_subitlte),
		),
		titleBarContent = null,
		titleTopSpacing = AppDimens.sizeTitleSpacing,
		titleContent = ConfirmationPreviews.titleContent
	)
}
