/*
 * Shows the ride history tabs in Compose, backed by RideTabsViewModel. onCreateView posts a
 * toolbar with a back icon and picks the view model state. It selects tabs and attaches a
 * completion callback to each of the three ride lists before returning the ComposeView. Each
 * onResume calls onRetry. onPause drops the selected tab's fetchJob. onStart and onStop recolour
 * the status bar and then have the host activity recompute its theme.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import app.ui.decor.getAppString
import app.history.hilt.HistoryListFragmentBase
import app.history.hilt.RideTabsDismissReference
import app.history.hilt.RideTabsViewModel
import app.history.hilt.TabReadyFirst
import app.history.hilt.TabReadySecond
import app.history.hilt.TabReadyThird
import app.history.composable.HistoryScreen
import app.support.BookingLogHelper
import app.cell.model.ToolbarModel

class HistoryListFragment :
    HistoryListFragmentBase<RideTabsViewModel>(RideTabsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewModel = this.viewModel
        // postValue is used for the toolbar, so the update reaches observers on a later
        // main-thread pass rather than immediately.
        viewModel.pendingAction.postValue(
            ToolbarModel(
                title = BookingLogHelper.formatTitle(viewModel.getAppString(R.string.history_screen_title)),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = RideTabsDismissReference(viewModel)
                )
            )
        )
        // pendingRefresh lives on the view model. The first view built for a given view model gets
        // state 2 and sets the flag. Every later view built while that view model survives gets
        // state 0.
        if (!viewModel.pendingRefresh) {
            viewModel.updateState(2)
            viewModel.pendingRefresh = true
        } else {
            viewModel.updateState(0)
        }
        for (index in 0..<viewModel.tabCount - 1) {
            viewModel.selectTab(index)
        }
        // Each ride list gets its own callback object, each holding the same view model.
        viewModel.upcomingRides.completionCallback = TabReadyFirst(viewModel)
        viewModel.activeRides.completionCallback = TabReadySecond(viewModel)
        viewModel.yourRides.completionCallback = TabReadyThird(viewModel)
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryScreen(viewModel)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val viewModel = this.viewModel
        // Clears fetchJob only on the selected tab's view model, and only when tabsData, the entry
        // at selectedIndex and its viewModel are all non-null.
        viewModel.tabsData.value?.get(viewModel.selectedIndex)?.viewModel?.fetchJob = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    override fun onStart() {
        super.onStart()
        activity?.run {
            window?.setStatusBarColor(ContextCompat.getColor(this, R.color.grey7))
        }
    }

    override fun onStop() {
        (activity as BaseViewModelActivity<*>).computeTheme()
        super.onStop()
    }
}
