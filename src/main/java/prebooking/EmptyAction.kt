/*
 * A shared do-nothing click handler, for disabled or placeholder clicks.
 */
package prebooking

object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
