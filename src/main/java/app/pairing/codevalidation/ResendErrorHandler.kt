/*
 * Invoked with a nullable Throwable; it clears isSubmitting. Unless dismissal was requested, it
 * also starts a 30 s timer that re-enables resend.
 */
package app.pairing.codevalidation

import java.util.Timer

internal class ResendErrorHandler(private val viewModel: PairingCodeValidationViewModel) : (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        viewModel.isSubmitting.postValue(false)
        if (!viewModel.dismissRequested) {
            val timer = Timer()
            // Stored on the view model so dismissal paths can cancel it.
            timer.schedule(ResendTimeoutTask(viewModel), 30000L)
            viewModel.pendingTimer = timer
        }
    }
}
