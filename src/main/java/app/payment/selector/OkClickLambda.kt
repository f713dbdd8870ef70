/*
 * Wraps a no-argument callback as a function object; each invoke forwards once to it.
 */
package app.payment.selector

class OkClickLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
