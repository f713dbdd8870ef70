/*
 * Base bottom-sheet fragment that hosts the cancellation-reason screen in a ComposeView and ties
 * the view model to the sheet's lifecycle: load once the view exists, refresh on each resume, and
 * request dismissal when the sheet is cancelled. These overrides are final, so subclasses supply
 * the view model class but cannot change this wiring.
 */
package cancellation.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

abstract class ComposeDialogFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                CancellationReasonListScreen.screen(viewModel)
            }
        }

    final override fun onResume() {
        super.onResume()
        // On first display this runs after load from onViewCreated, then again every time the
        // fragment resumes.
        viewModel.refresh()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }
}
