/*
 * Shows the cancellation reason flow in a bottom sheet whose content is a Compose view bound to
 * the fragment's view model, and calls the view model's onRetry every time the sheet resumes.
 */
package cancellation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

abstract class CancellationReasonFragment<T : BaseSubmitViewModel>(type: Class<T>) : BaseBottomSheetFragment<T>(type) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Resizes the sheet window when the keyboard opens, so the input field and button can stay
        // in view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContent {
            CancellationReasonScreens.Screen(viewModel = viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
