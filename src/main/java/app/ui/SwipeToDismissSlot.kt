/*
 * Empty RowScope content, so calling it draws nothing.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SwipeToDismissSlot {
    val swipeToDismissContent: @Composable RowScope.() -> Unit = {}
}
