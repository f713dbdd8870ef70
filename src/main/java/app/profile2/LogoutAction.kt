/*
 * A no-argument callback that calls the settings service's logout in a coroutine on the IO
 * dispatcher. It then records an analytics event chosen by the type of the result.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import app.analytics.LogoutFailedEvent
import app.analytics.LogoutSucceededEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Result

class LogoutAction(private val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(context = Dispatchers.IO) {
            val logoutResult = viewModel.settingsService.logout(null)
            // Only Result.Loading and Result.ErrorResult lead to tracking. Any other result type
            // records no event.
            if (logoutResult is Result.Loading) {
                viewModel.useCaseRunner.track(LogoutSucceededEvent)
            } else if (logoutResult is Result.ErrorResult) {
                viewModel.useCaseRunner.track(LogoutFailedEvent)
            }
        }
    }

}
