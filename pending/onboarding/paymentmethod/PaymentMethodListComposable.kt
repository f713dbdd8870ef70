/*
 * Wraps a payment-method screen as a Compose function object: invoking it passes the stored label,
 * button model, cells and enabled flag to PaymentMethodContent.
 */
package onboarding.paymentmethod

import androidx.compose.runtime.Composer
import app.cell.model.PrimaryButtonModel
import cellmodel.CellModel

class PaymentMethodListComposable(
    private val label: Int,
    private val state: PrimaryButtonModel,
    private val paymentMethods: List<CellModel>,
    private val isEnabled: Boolean

) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PaymentMethodContent(mixBits(label or 1), composer, state, paymentMethods, isEnabled)
    }
}
