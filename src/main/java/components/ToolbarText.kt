/*
 * Maps a ToolbarModel onto Material's TopAppBar, filling the title slot, an optional icon button
 * and the background colour straight from the model.
 */
package components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cell.model.ToolbarModel

/**
 * A flat top bar with the model's title and, when the model has one, its navigation icon.
 */
@Composable
fun ToolbarText(model: ToolbarModel) {
    val navigationIcon = model.toolbarNavigationIconModel
    // With no model colour the theme's surface colour is used; zero elevation removes the bar's
    // shadow.
    TopAppBar(
        title = { model.title?.let { Text(text = it) } },
        navigationIcon = navigationIcon?.let { icon ->
            {
                // The button is drawn and takes taps even when the icon has no onClick; such a tap
                // does nothing.
                IconButton(onClick = { icon.onClick?.invoke() }) {
                    Icon(painter = painterResource(id = icon.resourceId), contentDescription = icon.contentDescription)
                }
            }
        },
        backgroundColor = model.color ?: MaterialTheme.colors.surface,
        elevation = 0.dp,
    )
}
