/*
 * Renders one frame of an animated content slot: while loading it shows OnCoachMovedEvent tinted
 * with the theme's onPrimary color, otherwise ButtonLabels built from the stored model, colors,
 * text styles and enabled flag.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.cell.model.PrimaryButtonModel
import theme.PassengerTheme

/**
 * All inputs are read-only vals, so different labels or styles need a new instance.
 */
class ToolbarAnimatedContent(
	val model: PrimaryButtonModel,
	val color: Color,
	val titleStyle: TextStyle,
	val subtitleStyle: TextStyle,
	val enabled: Boolean,

	) {
	@Composable
	operator fun invoke(scope: AnimatedContentScope, loading: Boolean) {
		if (loading == true) {
			OnCoachMovedEvent(PassengerTheme.LocalPassengerColors.current.onPrimary)
		} else {
			ButtonLabels(
				label = model,
				color = color,
				titleStyle = titleStyle,
				subtitleStyle = subtitleStyle,
				isEnabled = enabled,
			)
		}
	}
}
