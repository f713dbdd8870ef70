/*
 * Callback that sets the given flag to true, which opens the assigning screen's ride dialog.
 */
package app.injection.elnovia

import androidx.compose.runtime.MutableState

class SetFlagTrueOnBookingDetails(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flag.value = true
    }
}
