/*
 * Shows a call bottom sheet whose Compose content is bound to the shared view model, and sets the
 * primary button to start a support call. Driver data loads on the IO dispatcher once the view
 * exists, and cancelling the dialog is reported to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import cellmodel.CellModel
import com.belronex.fleetcars.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import hilt.elnovia.ElnoViaCallHiltBase
import hilt.elnovia.ElnoViaCallScreen
import hilt.elnovia.ElnoViaCallViewModel
import app.ui.decor.getAppString

@AndroidEntryPoint
class ElnoViaCallBottomSheetFragment :
    ElnoViaCallHiltBase<ElnoViaCallViewModel>(ElnoViaCallViewModel::class.java) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs for back presses and outside taps, so these dismissals also reach the view
        // model.
        viewModel.requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            ElnoViaCallScreen(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // postValue delivers the button on the main thread later, and the click launches
            // callSupport in viewModelScope, so the call is not tied to the view's lifetime.
            primaryButtonState.postValue(
                CellModel(
                    title = viewModel.getAppString(R.string.call_support_option_input),
                    onClick = {
                        viewModelScope.launch {
                            viewModel.callSupport()
                        }
                    }
                )
            )
            // This runs each time the view is created, so a recreated view calls initDriver again.
            viewModelScope.launch(Dispatchers.IO) {
                viewModel.initDriver()
            }
        }
    }
}
