/*
 * Composable previews for the payment authorization warning. The main one stacks three things in a
 * padded, centered column: an info banner with a circle shape, a 20dp gap, and body text where one
 * substring is bold. The bold range comes from the first place where a format string resource
 * appears in the full text. The second lambda draws only the default header.
 */
package app.elnovia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cell.model.BannerModel
import app.cell.model.BannerType
import app.payment.compose.HeaderComponents
import app.ui.BannerView
import cellmodel.CellModel
import com.belronex.fleetcars.R
import app.util2.FareDisplay
import theme.AppDimens
import theme.AppTextStyles
import theme.LocalPassengerColors

internal object WarningPreviews {
	val warningContentPreview: @Composable () -> Unit = @Composable {
		Column(
			modifier = Modifier.padding(AppDimens.sizeScreenPadding),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// FareDisplay pairs the full banner message with a substring of it; that substring is
			// the part the banner formats.
			val banner = BannerModel(
				bannerType = BannerType.Info,
				cellModel = CellModel(
					formattedTitle = FareDisplay(
						displayValue = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization_warning_message),
						textToFormatWithinDisplayValue = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization_warning_message_format)
					)
				)
			)

			BannerView(
				banner = banner,
				shape = CircleShape,
				primaryTypography = AppTextStyles.primaryTypography.subHead
			)

			val text = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization)
			val formattedText = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization_format)

			// Bold span over the first occurrence of the formatted text, clamped to the text end
			val startIndex = text.indexOf(formattedText)
			// For example, with text "Pay now to confirm" and formatted text "now", startIndex is
			// 4 and endIndex is 4 + 3 = 7.
			var endIndex = startIndex + formattedText.length

			val endLen = text.length
			// The clamp keeps the span end from going past the last character of the text.
			if (endIndex > endLen) endIndex = endLen

			// The span is the only style added; the rest of the text keeps the bodyText style.
			val formattedString = AnnotatedString(
				text = text,
				spanStyles = listOf(
					AnnotatedString.Range(
						item = SpanStyle(fontWeight = FontWeight.Bold),
						start = startIndex,
						end = endIndex
					)
				)
			)
			Spacer(modifier = Modifier.height(20.dp))
			Text(
				text = formattedString,
				color = LocalPassengerColors.current.onPrimary,
				style = AppTextStyles.primaryTypography.bodyText
			)
		}
	}

	/**
	 * Used where only the standard header is needed, without the warning content.
	 */
	val defaultHeaderContent: @Composable () -> Unit = @Composable {
		HeaderComponents.DefaultHeader()
	}
}
