/*
 * Lays out a screen as a header row over a body, on the background colour the caller passes. The
 * row shows the model's navigation icon when it has one, followed by its title. The body shows a
 * spinner while loading. Otherwise it shows the history error text when hasError is set, and
 * otherwise the caller's content.
 */
package app.history.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cell.model.ToolbarModel
import app.ui.Spinner
import com.belronex.fleetcars.R
import theme.AppDimens

/** The screen's toolbar (title and navigation icon) over its body: a spinner while loading, an error, or [content]. */
@Composable
internal fun toolbar(
    isLoading: Boolean,
    hasError: Boolean,
    isEmpty: Boolean,
    toolbarModel: ToolbarModel,
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    Column(Modifier.fillMaxSize().background(backgroundColor)) {
        Row(Modifier.fillMaxWidth().padding(AppDimens.headerHorizontalPadding), verticalAlignment = Alignment.CenterVertically) {
            // No icon is drawn when the model has none. A tap calls the icon's onClick, which may
            // itself be null and then does nothing.
            toolbarModel.toolbarNavigationIconModel?.let { icon ->
                Icon(painterResource(icon.resourceId), contentDescription = null,
                    modifier = Modifier.clickable { icon.onClick?.invoke() })
            }
            // A null title shows as empty text, so the row keeps its layout.
            Text(toolbarModel.title.orEmpty(), modifier = Modifier.padding(start = AppDimens.labelSpacing))
        }
        when {
            // Loading is checked first, so a screen that is loading and has an error still shows
            // only the spinner.
            isLoading -> Spinner(Modifier.align(Alignment.CenterHorizontally))
            hasError -> Text(stringResource(R.string.history_screen_text_error), Modifier.padding(AppDimens.headerHorizontalPadding))
            else -> content()
        }
    }
}
