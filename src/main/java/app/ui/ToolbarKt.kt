/*
 * Lays out a titled section in a Column: top spacing, the toolbar title, more spacing, and then
 * one body state. The body is chosen by priority: spinner first, then the generic error, then the
 * caller's content. The whole column takes contentColor as its background, falling back to the
 * theme surface color, and the same color is copied into the title model.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.cell.model.ToolbarModel
import components.ShowGenericError
import theme.AppDimens

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    showSpinner: Boolean,
    showContent: Boolean,
    showError: Boolean,
    toolbar: ToolbarModel,
    contentColor: Color? = null,
    spacing: Dp = AppDimens.toolbarSpacing,
    content: @Composable () -> Unit,
) {
    // The background comes before the caller's modifier, so any padding the caller adds lies
    // inside the colored area.
    Column(
        modifier = Modifier
            .background(contentColor ?: MaterialTheme.colors.surface)
            .then(modifier),
    ) {
        Spacer(Modifier.height(AppDimens.toolbarTopSpacing))
        // The copy always overwrites the model's color, including with null when no contentColor
        // is given.
        ToolbarText(model = toolbar.copy(color = contentColor), spacing)
        Spacer(modifier = Modifier.height(AppDimens.toolbarSpacing))
        val horizontalAlignment = Alignment.Companion.CenterHorizontally
        // Flags are checked in order, so spinner and error both true shows only the spinner; all
        // three false leaves nothing below the title.
        if (showSpinner) {
            TintedBox(
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(com.belronex.fleetcars.R.dimen.padding_large),
                    )
                    .align(horizontalAlignment),
            )
        } else if (showError) {
            ShowGenericError(modifier = Modifier.align(horizontalAlignment))
        } else if (showContent) {
            content()
        }
    }
}
