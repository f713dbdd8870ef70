/*
 * Wraps a callback and calls it each time it is invoked.
 */
package app.payment.selector

class DismissLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
