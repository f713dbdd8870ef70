/*
 * Forwards the cancel button's click straight to the wrapped callback.
 */
package app.payment.selector

class CancelClickLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
