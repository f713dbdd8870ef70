/*
 * A stateless Function0 that returns true on every call.
 */
package app.config

object ConstantTrueProvider : Function0<Boolean> {
    override fun invoke(): Boolean = true
}
