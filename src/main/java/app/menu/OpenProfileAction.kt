/*
 * Callable action that asks the view model's navigator to open the profile.
 */
package app.menu

class OpenProfileAction(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openProfile()
    }
}
