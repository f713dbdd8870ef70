package app.menu

import app.cell.model.ToolbarModel
import app.compat.AppHelpers
import app.menu2.MenuItemModel
import r0.Composer

private class MenuItemsComposable(
    private val state: ToolbarModel,
    private val onClick: () -> Unit,
    private val items: List<MenuItemModel>,
    private val isVisible: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        MenuContent(
            state,
            onClick,
            items,
            isVisible,
            onToggle,
            composer,
            AppHelpers.mixBits(changed or 1),
        )
    }
}
