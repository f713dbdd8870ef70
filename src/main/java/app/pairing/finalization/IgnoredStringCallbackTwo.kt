/*
 * A second string callback that accepts any string and has no effect.
 */
package app.pairing.finalization

object IgnoredStringCallbackTwo : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // No-op callback.
    }
}
