/*
 * A no-argument callback that starts onZenvoZoSelected in a coroutine on the IO dispatcher, within
 * PickupViewModel's scope, and returns before it runs.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZenvoZoSelectedFunction(
    private val viewModel: PickupViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onZenvoZoSelected()
        }
    }
}
