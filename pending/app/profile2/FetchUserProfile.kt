/*
 * Fetches the supported locales and the user account in parallel on the IO dispatcher within the
 * view model's scope. Once both have finished, it passes the account and the locale list to
 * displayUserContent.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import result.Outcome

class FetchUserProfile(private val viewModel: UserProfileViewModel) {

    suspend operator fun invoke() {
        // Both requests are started before either result is awaited.
        val asyncFetchState = viewModel.viewModelScope.async(Dispatchers.IO) {
            viewModel.featureFlags.getSupportedLocales()
        }

        val deferredGetUserAccount = viewModel.viewModelScope.async(Dispatchers.IO) {
            viewModel.userService.fetchUserAccount(true)
        }

        // The locales are copied in only on a success outcome. Any other outcome leaves the list
        // empty, so the account is still displayed.
        val localesList = mutableListOf<String>()
        val newOutcome = asyncFetchState.await()
        if (newOutcome is Outcome.SuccessOutcome<List<String>>) {
            localesList.addAll(newOutcome.data)
        } else if (newOutcome is Outcome.ErrorOutcome) {
            localesList.clear()
        }

        val fetchedUserAccount = deferredGetUserAccount.await()

        viewModel.displayUserContent(fetchedUserAccount, localesList)
    }

}
