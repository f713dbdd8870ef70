package app.profile2

import androidx.lifecycle.viewModelScope
import app.analytics.CartSummaryProvider
import app.analytics.FavoritesListProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Result

class LogoutAction(private val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(context = Dispatchers.IO) {
            val logoutResult = viewModel.settingsService.logout(null)
            if (logoutResult is Result.Loading) {
                viewModel.useCaseRunner.track(FavoritesListProvider.e)
            } else if (logoutResult is Result.ErrorResult) {
                viewModel.useCaseRunner.track(CartSummaryProvider.e)
            }
        }
    }

}
