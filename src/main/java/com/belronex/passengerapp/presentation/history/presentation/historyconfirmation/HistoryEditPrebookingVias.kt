package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import androidx.lifecycle.viewModelScope
import app.prebooking.EditPrebookingViewModel
import app.prebooking.SetViasEnabledHandler
import app.prebooking.ViasFeatureStatusCoroutine
import kotlinx.coroutines.launch

/** Whether the edit screen offers extra stops, as the fleet's configuration says (as the booking-side edit screen loads it). */
fun EditPrebookingViewModel.loadViasFeatureStatus() {
    val setViasEnabledHandler = SetViasEnabledHandler(this)
    viewModelScope.launch {
        ViasFeatureStatusCoroutine(setViasEnabledHandler, this@loadViasFeatureStatus)
    }
}
