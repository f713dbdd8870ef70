/*
 * Draws the trailing icon of an input cell at a fixed size after a small start gap. It uses the
 * model's own drawable and description when it has them, and otherwise a right chevron.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.cell.model.InputFieldModel
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.PassengerTheme

class CellTrailingContent(private val cell: InputFieldModel) {
    @Composable
    operator fun invoke() {
        // Padding comes before size, so the sizeLg box holds the icon itself and the sizeXs gap
        // sits outside it.
        val modifier = Modifier
            .padding(
                start = AppDimens.sizeXs
            )
            .size(
                size = AppDimens.sizeLg
            )
        // Example: a null trailingIcon gives ic_chevron_right, an empty contentDescription and the
        // onSurface tint.
        Icon(
            painter = painterResource(
                id = cell.trailingIcon?.resourceId
                    ?: R.drawable.ic_chevron_right
            ),
            contentDescription = cell.trailingIcon?.contentDescription ?: "",
            modifier = modifier,
            // A custom icon keeps its own colours; the default chevron takes the theme tint
            tint = if (cell.trailingIcon != null) {
                Color.Unspecified
            } else {
                PassengerTheme.colors.onSurface
            }
        )
    }
}
