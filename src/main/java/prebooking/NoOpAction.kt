/*
 * A singleton no-argument function that ignores every call made to it.
 */
package prebooking

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
