/*
 * Immutable menu state whose defaults mean a closed menu, no items and no sheet.
 */
package app.menu

import app.menu2.MenuItemModel

data class MenuScreenState(
    val menuItems: List<MenuItemModel> = emptyList(),
    val isMenuOpen: Boolean = false,
    val isLiveLocationSharingBottomSheetVisible: Boolean = false,
    val userName: String = "",
)
