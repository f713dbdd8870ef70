/*
 * A stateless singleton callback whose invocation has no effect.
 */
package prebooking

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
