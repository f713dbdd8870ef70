/*
 * No-argument callback reporting tab index 2, your rides, as ready.
 */
package app.history.hilt

class TabReadyThird(
    private val viewModel: RideTabsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onTabReady(2)
    }
}
