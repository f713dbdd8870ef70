package app.booking7

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Called on location detected to be disabled on BookingUi
 */
internal fun BookingViewModel.OnLocationDisabledActionCoroutine () {
        viewModelScope.launch {
            (goToLocationSettings as suspend () -> Unit)()
        }
    }
