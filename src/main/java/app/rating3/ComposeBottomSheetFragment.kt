/*
 * Shows a Compose rating screen inside a bottom sheet fragment tied to a RatingViewModel.
 * onCreateView returns a ComposeView bound to the view model. onViewCreated then starts loading in
 * the view model's scope and expands the sheet. Cancelling the dialog and resuming the fragment
 * are both reported to the view model.
 */
package app.rating3

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.launch

/**
 * Base bottom sheet fragment whose rating screen is drawn with Compose.
 * The sheet is opened fully expanded.
 */
abstract class ComposeBottomSheetFragment<R : RatingViewModel>(
    viewModelClass: Class<R>,
) : BaseBottomSheetFragment<R>(viewModelClass) {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A new ComposeView is made on each call, so a recreated fragment view is bound to the
        // same view model again.
        return ComposeView(requireContext()).apply {
            setContent {
                BindRatingScreen(
                    viewModel = viewModel,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launching in viewModelScope rather than a view-bound scope lets the load keep running
        // after the view is destroyed; it runs on CoroutineDispatchers.launchDispatcher.
        viewModel.viewModelScope.launch(CoroutineDispatchers.launchDispatcher) {
            LoadRatingCoroutine(
                viewModel = viewModel,
            )
        }

        (dialog as BottomSheetDialog)
            .behavior
            .state = BottomSheetBehavior.STATE_EXPANDED
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // A cancel, such as a back press or an outside touch, is sent to the view model as a
        // dismiss request.
        viewModel.requestDismiss()
    }

    final override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the sheet shows the loading state again.
        viewModel.showLoadingState()
    }
}
