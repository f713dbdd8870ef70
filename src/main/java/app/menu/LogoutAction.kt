/*
 * Tracks the logout analytics event on an IO coroutine, then asks the navigator to log out without
 * waiting for tracking to finish.
 */
package app.menu

import androidx.lifecycle.viewModelScope
import app.analytics3.Logout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutAction(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.syncUseCase.track(Logout)
        }
        viewModel.navigator.logout()
    }
}
