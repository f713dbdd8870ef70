/*
 * Builds a screen by turning an AppBarModel into a ToolbarModel for the shared Toolbar and
 * deciding which of spinner, error or content it shows.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.ToolbarModel
import app.ui.Toolbar
import bookingmodels.AppBarModel
import cellmodel.IconModel
import com.belronex.fleetcars.R

/** A full screen with its top bar ([appBarModel]); a spinner while [showLoading], the error while [showError], else [content]. */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    showLoading: Boolean,
    showError: Boolean,
    appBarModel: AppBarModel,
    content: @Composable ColumnScope.() -> Unit,
) = Toolbar(
    modifier = modifier,
    showSpinner = showLoading,
    showContent = !showLoading && !showError,
    showError = showError,
    toolbar = ToolbarModel(title = appBarModel.title,
        toolbarNavigationIconModel = appBarModel.onBack?.let { IconModel(resourceId = R.drawable.ic_arrow_left, onClick = it) }),
) {
    // Wraps the caller's content in a Column so its ColumnScope receiver is a real column; content
    // shows only when neither loading nor error is set, e.g. showLoading=false with showError=true
    // shows the error alone. A back arrow appears only when onBack is set.
    Column(content = content)
}
