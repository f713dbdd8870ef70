/*
 * Rebuilds the flight tracker toolbar and posts it to the view model's header LiveData. It
 * replaces the toolbar set in the view model's init, which has no action. Because run uses
 * postValue, it can be called from a background coroutine.
 */
package app.caltarix

import androidx.lifecycle.viewModelScope
import app.cell.model.ToolbarModel
import app.ui.decor.getAppString
import app.support.BookingLogHelper.formatTitle
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CaltaRixLoadJob(
    private val viewModel: CaltaRixViewModel
) {
    suspend fun run() {
        val config = viewModel.configurationRepository
        viewModel.headerLiveData.postValue(
            ToolbarModel(
                title = formatTitle(viewModel.getAppString(R.string.flight_tracker_title)),
                subtitle = viewModel.getAppString(R.string.flight_tracker_subtitle),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = { viewModel.requestDismiss() }
                ),
                toolbarAction = if (config.isFeatureEnabled() && viewModel.onSkip != null) {
                    // The skip action appears only when the configuration feature is enabled and
                    // an onSkip callback was given, so the secondary constructor's form never
                    // shows it.
                    ActionableTextModel(
                        text = viewModel.getAppString(R.string.flight_tracker_skip),
                        enabled = true,
                        onClick = {
                            viewModel.beforeSkip()
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                // beforeSkip has already run on the calling thread; then, on the
                                // IO dispatcher, the confirmation flag is written, onSkip runs and
                                // the screen is dismissed, in that order.
                                viewModel.confirmation?.write(true)
                                viewModel.onSkip?.invoke()
                                viewModel.requestDismiss()
                            }
                        }
                    )
                } else null
            )
        )
    }
}
