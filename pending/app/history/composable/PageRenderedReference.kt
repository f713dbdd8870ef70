/*
 * Invokable object that forwards a rendered page index to the view model's onPageRendered.
 */
package app.history.composable

import app.history.hilt.RideTabsViewModel

class PageRenderedReference(
    private val viewModel: RideTabsViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onPageRendered(index)
    }
}
