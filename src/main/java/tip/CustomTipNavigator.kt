package tip

/** Moves between the tips menu's screens: the default tips, the custom tip, and out of the menu. */
interface CustomTipNavigator {
    fun goToCustomTip()
    fun onDismissCustomTip()
    fun onDismissDefaultTip()
}
