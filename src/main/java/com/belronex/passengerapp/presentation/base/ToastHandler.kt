/*
 * Consumes a one-shot event and, given a context, shows its content as a feedback toast; that
 * content must be a FeedbackItem.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import app.util2.Event

class ToastHandler constructor(
    private val context: Context?
) : (Event<*>?) -> Unit {

    override fun invoke(event: Event<*>?) {
        event?.getContentIfNotHandled()?.apply {
            context?.let { context ->
                FeedbackToastHelper.showFeedbackToast(context, this as FeedbackItem)
            }
        }
    }

}
