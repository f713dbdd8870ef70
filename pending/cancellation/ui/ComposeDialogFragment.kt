package cancellation.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import kotlinx.coroutines.launch
import s20.p0_2

internal abstract class ComposeDialogFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss2()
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
        viewModel.onRetry2()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        viewModel.viewModelScope.launch(p0_2.c, block = LoadCoroutine(viewModel, null))
            .invokeOnCompletion(LoadFailedHandler(viewModel))
    }
}
