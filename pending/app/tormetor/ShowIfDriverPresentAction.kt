/*
 * Makes the block visible only when a driver is present. A null driver leaves the flag as it is.
 */
package app.tormetor

import androidx.compose.runtime.MutableState

private class ShowIfDriverPresentAction(
    private val driver: PaymentItemModel?,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (driver != null) {
            visibleState.value = true
        }
    }
}
