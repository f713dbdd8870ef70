/*
 * A no-argument callback that launches deleteAccount on the IO dispatcher and returns without
 * waiting for it to finish.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAccountAction(private val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteAccount() }
    }

}
