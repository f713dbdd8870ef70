/*
 * Dialog that renders CustomFieldsScreen in Compose from CustomFieldsViewModel. It starts a fetch
 * of the custom fields each time its view is created, and it reports cancellation and resume to
 * the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.customfields

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import customfields.CustomFieldsDialogBase
import customfields.CustomFieldsScreen
import app.customfields2.CustomFieldsViewModel

class CustomFieldDialogFragment : CustomFieldsDialogBase<CustomFieldsViewModel>(CustomFieldsViewModel::class.java) {

    override fun getTheme() = displayResId
    /**
     * Returns a bare ComposeView instead of inflating a layout, so the inflater and container are
     * not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent { CustomFieldsScreen(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateState is called before fetchCustomFields, and both run again whenever the view is
        // recreated.
        viewModel.updateState(2)
        viewModel.fetchCustomFields()
    }

    /**
     * onCancel fires for a back press or a touch outside the dialog, and requestDismiss passes
     * that to the view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }
}
