/*
 * Starts a view model coroutine on the IO dispatcher that immediately switches to Main and calls
 * BookingUiUpdater with null, this view model and false.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Called on booking flow step change.
 */
internal fun BookingViewModel.OnBookingFlowStepChangeCoroutine () {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                app.booking7.BookingUiUpdater(
                    null,
                    this@OnBookingFlowStepChangeCoroutine,
                    false
                )
            }
        }
    }
