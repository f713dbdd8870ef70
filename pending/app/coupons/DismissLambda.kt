/*
 * Adapts a no-argument dismiss callback into one that ignores its argument.
 */
package app.coupons

import j0.u0_2

internal class DismissLambda(val onDismiss: () -> Unit): (u0_2) -> Unit {
    override fun invoke(p1: u0_2) {
        onDismiss()
    }
}
