/*
 * Maps a validity flag to the confirm button of the free-text reason form. The flag becomes
 * isEnabled, and a click launches submitOtherReason on a background coroutine.
 */
package cancellation.ui

import androidx.lifecycle.viewModelScope
import app.cell.model.PrimaryButtonModel
import com.belronex.fleetcars.R
import decor.getAppString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmButtonMapper(private val viewModel: BaseSubmitViewModel) : (Boolean) -> PrimaryButtonModel {
    override fun invoke(it: Boolean): PrimaryButtonModel {
        return PrimaryButtonModel(
            title = viewModel.getAppString(R.string.cancellation_option_other_confirm_cta),
            isEnabled = it,
            onClick = {
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.submitOtherReason()
                }
            }
        )
    }
}
