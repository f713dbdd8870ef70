/*
 * Wraps PairingNavigator.dismissPaymentSelector as a no-argument Function0 that forwards each
 * invoke to the receiver.
 */
package app.actions

import app.navigators.PairingNavigator

/** Method reference () -> Unit */
class PaymentSelectorDismissedRef(private val receiver: PairingNavigator) : Function0<Unit> {
    override operator fun invoke() {
        receiver.dismissPaymentSelector()
    }
}
