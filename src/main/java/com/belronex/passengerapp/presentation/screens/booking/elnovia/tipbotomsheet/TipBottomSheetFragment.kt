/*
 * Bottom sheet that shows TipBottomSheetScreen in a ComposeView built in code. It passes lifecycle
 * events on to TipViewModel: load when the view is created, a notice on each resume, and a dismiss
 * request when the dialog is cancelled.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.elnovia.tip.HiltTipBottomSheetFragment
import app.elnovia.tip.TipBottomSheetScreen
import app.elnovia.tip.TipViewModel

class TipBottomSheetFragment : HiltTipBottomSheetFragment<TipViewModel>(TipViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, before the view exists, so a recreated view loads again.
        viewModel.load()

        return ComposeView(requireContext()).apply {
            setContent {
                TipBottomSheetScreen(viewModel = viewModel)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }


    /**
     * onCancel fires only when the user cancels the dialog, such as by back press or an outside
     * tap, not when code dismisses it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()

    }

}
