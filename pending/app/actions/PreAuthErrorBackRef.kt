/*
 * Wraps BookingFlowNavigator.onBackFromPaymentAuthorizationOnPreAuthError as a suspend no-argument
 * function, calling it once per invoke.
 */
package app.actions

import app.navigators.BookingFlowNavigator

/** Method reference suspend () -> Unit */
class PreAuthErrorBackRef(private val receiver: BookingFlowNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver.onBackFromPaymentAuthorizationOnPreAuthError()
    }
}
