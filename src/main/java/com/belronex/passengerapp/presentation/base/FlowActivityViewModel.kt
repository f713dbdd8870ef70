/*
 * Loads a screen once per view model from the booking state. On success, loadScreen runs the
 * onLoadStarted hook and passes the state's action to an optional suspend loader. On any other
 * outcome the loader gets null and the hook is skipped. The loader runs on the IO dispatcher in
 * the view model's scope, so it is cancelled when the view model is cleared.
 */
package com.belronex.passengerapp.presentation.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.events.Action
import booking4.BookingStateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome

abstract class FlowActivityViewModel(
    application: Application,
    private val getNavigationParamsUseCase: BookingStateProvider,
    private val screenLoader: (suspend (Action?) -> Unit)? = null
) : BaseViewModel(application) {
    /**
     * Becomes false after the first call even when the state was not a success or screenLoader is
     * null.
     */
    private var shouldLoad = true

    open fun onLoadStarted() {}

    fun loadScreen() {
        // Only the first call loads the screen
        if (shouldLoad) {
            when (val screenState = getNavigationParamsUseCase.observeState()) {
                is Outcome.SuccessOutcome -> {
                    // Runs on the calling thread before the loader is launched.
                    onLoadStarted()
                    val action = screenState.data
                    screenLoader?.let {
                        viewModelScope.launch(Dispatchers.IO) {
                            it.invoke(action)
                        }
                    }
                }
                else -> {
                    screenLoader?.let {
                        viewModelScope.launch(Dispatchers.IO) {
                            it.invoke(null)
                        }
                    }
                }
            }
            shouldLoad = false
        }
    }
}
