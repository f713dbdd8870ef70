/*
 * Callable action that sets the menu's open flag to false and keeps every other state field.
 */
package app.menu

import kotlinx.coroutines.flow.update

class CloseMenuAction(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.menuState.update {
            it.copy(
                isMenuOpen = false,
            )
        }
    }
}
