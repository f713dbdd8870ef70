/*
 * Shows the default tip menu in Compose. When the view is created, it posts a toolbar to the view
 * model's state LiveData. The toolbar has a formatted title and a back arrow that calls
 * onNavigateBack. It then calls updateState(2) and returns a ComposeView that shows
 * SetDefaultTipScreen. Every resume calls onRetry, so the data is requested again each time the
 * fragment comes back to the foreground.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import cellmodel.IconModel
import settip.SetDefaultTipMenuViewModel
import strings.getAppString
import app.support.BookingLogHelper
import tipmenu.BaseDefaultTipMenuFragment
import tips.SetDefaultTipScreen
import app.cell.model.ToolbarModel

class SetDefaultTipMenuFragment : BaseDefaultTipMenuFragment<SetDefaultTipMenuViewModel>(
    viewModelClass = SetDefaultTipMenuViewModel::class.java
) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // postValue delivers the toolbar on the main thread later, so observers see it after this
        // method returns.
        viewModel.let { model ->
            model.stateLiveData.postValue(
                ToolbarModel(
                    title = BookingLogHelper.formatTitle(
                        model.getAppString(com.belronex.fleetcars.R.string.tips_screen_title)
                    ),
                    navigationIcon = IconModel(
                        com.belronex.fleetcars.R.drawable.ic_arrow_left,
                        onClick = { model.onNavigateBack() }
                    )
                )
            )
            model.updateState(2)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                SetDefaultTipScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first show and on every later return to the foreground.
        viewModel.onRetry()
    }
}
