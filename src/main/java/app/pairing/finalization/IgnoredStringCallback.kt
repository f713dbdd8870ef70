/*
 * A string callback that discards its argument and does nothing when invoked.
 */
package app.pairing.finalization

object IgnoredStringCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // No-op callback.
    }
}
