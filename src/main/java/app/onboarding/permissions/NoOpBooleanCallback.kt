/*
 * Boolean callback that ignores its argument, for parameters requiring one.
 */
package app.onboarding.permissions

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { }
}
