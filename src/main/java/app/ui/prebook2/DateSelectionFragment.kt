/*
 * Bottom sheet that loads the stored pickup date, fills the view model's date and time texts and
 * hosts PreBookDateTimeScreen in a ComposeView. Cancelling the sheet calls requestDismiss2, and
 * every resume calls onRetry2.
 */
package app.ui.prebook2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import java.time.ZonedDateTime

abstract class DateSelectionFragment<T : DateTimeViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().requestDismiss2()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val viewModel = getViewModel()
        // The load runs on IO, so LiveData is updated with postValue. Without a stored date,
        // opening at 10:00 selects 10:15.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.pickupRepository.getDate()
                .also { viewModel.isLoading.postValue(it is Outcome.SuccessOutcome) }
                // Without a stored date, default to 15 minutes from now
                .also { viewModel.selectedTime = (it as? Outcome.SuccessOutcome)?.data ?: ZonedDateTime.now().plusMinutes(15) }
        }.invokeOnCompletion {
            viewModel.dateText.postValue(viewModel.selectedTime?.let { viewModel.dateSource.format(it) } ?: "")
            viewModel.timeText.postValue(viewModel.selectedTime?.let { viewModel.timeFormatter.format(it) } ?: "")
        }
        return ComposeView(requireContext()).apply {
            setContent {
                    PreBookDateTimeScreen(getViewModel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().onRetry2()
    }
}
