/*
 * Captures MenuContent's arguments at construction. When invoked during composition, it forwards
 * them unchanged and in order, so the call can be stored as a value.
 */
package app.menu

import androidx.compose.runtime.Composable
import app.cell.model.ToolbarModel
import app.menu2.MenuItemModel

private class MenuItemsComposable(
    private val state: ToolbarModel,
    private val onClick: () -> Unit,
    private val items: List<MenuItemModel>,
    private val isVisible: Boolean,
    private val onToggle: (Boolean) -> Unit,
) {

    @Composable
    operator fun invoke() {
        MenuContent(
            state,
            onClick,
            items,
            isVisible,
            onToggle,
        )
    }
}
