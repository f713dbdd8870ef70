/*
 * Dialog that loads notes into NotesViewModel and shows them with the Compose LanreNexScreen. It
 * resizes its window for the soft keyboard and reports cancellation and resume to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.lanrenex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.lanrenex.HiltNotesDialogFragment
import app.lanrenex.NotesViewModel
import app.lanrenex.LanreNexScreen

class NotesDialogFragment : HiltNotesDialogFragment<NotesViewModel>(NotesViewModel::class.java) {

    override fun getTheme() = displayResId
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // loadNotes sits in onCreateView, so it runs again whenever the view is recreated, before
        // the content is set.
        viewModel.loadNotes()
        // With ADJUST_RESIZE the dialog window shrinks above the soft keyboard instead of being
        // covered by it, and if dialog is null no mode is set.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireContext()).apply {
            setContent { LanreNexScreen(viewModel) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }
}
