package app.booking7

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Called when map is loaded in UI, triggers some initializations and awaits a delay, then navigates
 * to the proper screen.
 */
internal fun BookingViewModel.OnMapLoadedCoroutine () {
        viewModelScope.launch(Dispatchers.IO) {
            delay(2000)

            setupUiBasedOnCurrentBookingState()

            delay(2000)

            viewModelScope.launch(Dispatchers.IO) {
                startScreenNavigationCoroutine(this@OnMapLoadedCoroutine)
            }
        }
    }
