/*
 * Holds composable lambdas for the payment authorization confirmation: the screen itself, and a
 * title made of a primary-coloured check icon button placed in a centered header container.
 */
package app.elnovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payment.compose.HeaderComponents
import app.ui.renderIconButton
import cellmodel.IconModel
import com.belronex.fleetcars.R
import androidx.compose.material.MaterialTheme
import theme.AppDimens

internal object ConfirmationPreviews {

	val confirmationScreenPreview = @Composable {
		ConfirmationScreen()
	}

	val iconContent = @Composable { modifier: Modifier ->
		renderIconButton(
			modifier,
			IconModel(
				resId = R.drawable.ic_check,
				size = AppDimens.sizeQuad
			),
			MaterialTheme.colors.primary
		)
	}

	/**
	 * CenteredContainer receives iconContent as its children, and that lambda needs a Modifier
	 * argument to draw the icon.
	 */
	val titleContent: @Composable () -> Unit = @Composable { HeaderComponents.CenteredContainer(children = iconContent) }
}
