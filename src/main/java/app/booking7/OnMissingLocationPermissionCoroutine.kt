package app.booking7

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Invokes action when location permission is missing.
 */
internal fun BookingViewModel.OnMissingLocationPermissionCoroutine () {
        viewModelScope.launch {
            goToAppSettings()
        }
    }
