/*
 * No-argument callback reporting tab index 0, upcoming rides, as ready.
 */
package app.history.hilt

class TabReadyFirst(
    private val viewModel: RideTabsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onTabReady(0)
    }
}
