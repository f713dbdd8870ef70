/*
 * Suspending callback that calls onPaymentAuthorizationDismissed on the pairing coordinator, cast
 * to PairingScreen, and waits for it.
 */
package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen

class PaymentAuthorizationDismissedLegacyFunction(
    private val receiver: PairingCoordinatorImpl
) : suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as PairingScreen).onPaymentAuthorizationDismissed()
    }
}
