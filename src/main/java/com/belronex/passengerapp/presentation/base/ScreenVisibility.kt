/*
 * Four LiveData flags for idle, loading, error and content screen states, observed by the UI.
 */
package com.belronex.passengerapp.presentation.base

import androidx.lifecycle.MutableLiveData

interface ScreenVisibility {

    val idleState: MutableLiveData<Boolean>

    val loadingState: MutableLiveData<Boolean>

    val errorState: MutableLiveData<Boolean>

    val contentState: MutableLiveData<Boolean>
}
