/*
 * No-argument callback reporting tab index 1, active rides, as ready.
 */
package app.history.hilt

class TabReadySecond(
    private val viewModel: RideTabsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onTabReady(1)
    }
}
