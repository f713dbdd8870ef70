/*
 * Wraps a selection callback so that choosing a method also hides the block.
 */
package app.tormetor

import androidx.compose.runtime.MutableState
import com.belronex.core.domain.model.payment.PaymentMethod2

private class DismissAndCallbackAction(
    private val onSelected: (PaymentMethod2) -> Unit,
    private val visibleState: MutableState<Boolean>,
) : (PaymentMethod2) -> Unit {
    override fun invoke(item: PaymentMethod2) {
        // The block is hidden first, and only then is the selection passed on.
        visibleState.value = false
        onSelected.invoke(item)
    }
}
