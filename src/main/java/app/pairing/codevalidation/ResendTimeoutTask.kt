/*
 * Runs on the Timer thread, so it posts canResend instead of setting it, then clears the finished
 * timer.
 */
package app.pairing.codevalidation

import java.util.TimerTask

internal class ResendTimeoutTask(private val viewModel: PairingCodeValidationViewModel) : TimerTask() {
    override fun run() {
        viewModel.canResend.postValue(true)
        viewModel.pendingTimer?.cancel()
        viewModel.pendingTimer = null
    }
}
