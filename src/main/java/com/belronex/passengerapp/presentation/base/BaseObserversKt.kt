/*
 * Registers handlers on the view model's event streams, tied to the given lifecycle owner, so they
 * stop once that owner is no longer active.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Each of the three streams gets its own new handler built on the same context.
 */
fun BaseViewModel.observeStates(context: Context, lifecycleOwner: LifecycleOwner) {
    primaryEvent.observe(lifecycleOwner, ErrorDialogHandler(context))
    secondaryEvent.observe(lifecycleOwner, DialogMessageHandler(context))
    dialogEvent.observe(lifecycleOwner, DialogHandler(context))
}

fun BaseViewModel.observeMessages(context: Context, lifecycleOwner: LifecycleOwner) {
    iconLoaderEvent.observe(lifecycleOwner, ToastHandler(context))
}
