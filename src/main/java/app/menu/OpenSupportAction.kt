/*
 * Callable action that asks the view model's navigator to open support.
 */
package app.menu

class OpenSupportAction(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openSupport()
    }
}
