package app.elnovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payment.compose.HeaderComponents
import app.ui.renderIconButton
import cellmodel.IconModel
import com.belronex.fleetcars.R
import m0.r0_2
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
			r0_2.a_6.current.e()
		)
	}

	val titleContent: @Composable () -> Unit = @Composable { HeaderComponents.CenteredContainer(children = iconContent) }
}
