/*
 * Lays out a form screen as a column: a padded toolbar row with an optional tappable navigation
 * icon and an optional title, then either a spinner or the caller's content, chosen from the three
 * visibility flags.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cell.model.ToolbarModel

/** A form screen: its toolbar (navigation icon and title), then a spinner while it loads, else its content. */
@Composable
fun FormScreen(
    modifier: Modifier = Modifier,
    isErrorVisible: Boolean,
    isIdleVisible: Boolean,
    isLoadingVisible: Boolean,
    toolbar: ToolbarModel,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The icon is drawn only when the model has one; a tap runs its onClick, or nothing
            // when that is null.
            toolbar.toolbarNavigationIconModel?.let { icon ->
                Icon(
                    painter = painterResource(icon.resourceId),
                    contentDescription = icon.contentDescription,
                    modifier = Modifier.clickable { icon.onClick?.invoke() }
                )
            }
            // The start padding spaces the title from the icon; with no icon the title is still
            // indented 16dp.
            toolbar.title?.let { Text(text = it, style = MaterialTheme.typography.h6, modifier = Modifier.padding(start = 16.dp)) }
        }
        // The spinner needs loading on and both idle and error off, so loading=true with
        // error=true still shows the content, not the spinner.
        if (isLoadingVisible && !isIdleVisible && !isErrorVisible) CircularProgressIndicator(Modifier.padding(16.dp))
        else content()
    }
}
