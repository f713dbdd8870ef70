/*
 * A click action that does nothing, used as a placeholder handler.
 */
package onboarding.paymentmethod

internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
