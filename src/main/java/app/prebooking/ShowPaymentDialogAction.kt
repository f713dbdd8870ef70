/*
 * A callable action that shows the payment dialog by setting its visibility state to true.
 */
package app.prebooking

import androidx.compose.runtime.MutableState

internal class ShowPaymentDialogAction(private val visible: MutableState<Boolean>) : () ->
Unit {
    override fun invoke() {
        visible.value = true
    }
}
