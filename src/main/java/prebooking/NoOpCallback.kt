/*
 * Does nothing when called; usable wherever a () -> Unit is required.
 */
package prebooking

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
