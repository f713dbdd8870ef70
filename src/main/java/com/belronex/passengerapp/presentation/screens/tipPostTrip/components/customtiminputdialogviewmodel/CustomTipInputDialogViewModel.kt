/*
 * Holds the state of the custom tip input dialog. It starts with an empty string and, once loaded
 * off the main thread, the currency code from the configuration repository. Observers read the
 * read-only state flow.
 */
package com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.configuration.ConfigurationRepository
import customtip.CustomTipInputState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.BookingLogHelper

class CustomTipInputDialogViewModel(
    configurationRepository: ConfigurationRepository,
) : ViewModel() {

    /**
     * Until the init coroutine finishes, the state carries no currency code from the repository.
     */
    private val _state = BookingLogHelper.createStateFlow(CustomTipInputState(""))
    val state: StateFlow<CustomTipInputState> get() = _state

    init {
        // The repository is read on the IO dispatcher, and update writes the result to the state
        // atomically.
        viewModelScope.launch(Dispatchers.IO) {
            configurationRepository.getCurrencyCode()
                .let { currencyCode ->
                    _state.update { it.copy(currencyCode = currencyCode) }
                }
        }
    }
}
