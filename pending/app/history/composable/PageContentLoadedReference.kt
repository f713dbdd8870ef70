/*
 * Invokable object that rebuilds the view model's tabs and posts them to tabsData.
 */
package app.history.composable

import app.history.hilt.RideTabsViewModel

class PageContentLoadedReference(
    private val viewModel: RideTabsViewModel
) : (() -> Unit) {
    override operator fun invoke() {
        viewModel.tabsData.postValue(viewModel.buildTabs())
    }
}
