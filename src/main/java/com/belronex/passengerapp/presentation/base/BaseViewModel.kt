/*
 * Base view model with four screen-visibility flags and one-shot LiveData event channels for error
 * dialogs, generic dialogs, icon feedback, loaders and toasts. Screens observe these, and
 * subclasses override the empty retry, dismiss and refresh hooks.
 */
package com.belronex.passengerapp.presentation.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util2.Event
import app.dialogs.DialogEventCallbacks
import app.dialogs.ErrorDialogEvent
import app.dialogs.FormFieldSpec

open class BaseViewModel(application: Application) : AndroidViewModel(application), ScreenVisibility {
    override val idleState = MutableLiveData<Boolean>()
    final override val loadingState = MutableLiveData<Boolean>()
    final override val errorState = MutableLiveData<Boolean>()
    final override val contentState = MutableLiveData<Boolean>()
    val primaryEvent = MutableLiveData<Event<ErrorDialogEvent>>()
    val secondaryEvent = MutableLiveData<Event<ErrorDialogEvent>>()
    val dialogEvent = MutableLiveData<Event<DialogEventCallbacks>>()
    val iconLoaderEvent = MutableLiveData<Event<FeedbackItem>>()
    val loaderEvent = MutableLiveData<Event<LoaderInput>>()
    val toastEvent = MutableLiveData<Event<FormFieldSpec>>()

    open fun onRetry() {}
    open fun onRetry2() {}

    open fun requestDismiss() {}
    open fun requestDismiss2() {}

    open fun refresh() {}

    /** The states [updateState] takes, by name. */
    object State {
        const val LOADING = 1
        const val SUCCEED = 3
    }

    // 0 = idle, 1 = loading, 2 = error, 3 = content
    fun updateState(state: Int) {
        // postValue lets this run off the main thread; for 0 to 3 exactly one flag becomes true,
        // and any other value sets all four false. Example: updateState(State.SUCCEED) posts true
        // only to contentState.
        idleState.postValue(state == 0)
        errorState.postValue(state == 2)
        loadingState.postValue(state == 1)
        contentState.postValue(state == 3)
    }
}
