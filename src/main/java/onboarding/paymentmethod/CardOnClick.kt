/*
 * Empty click handler for the card row; invoking it does nothing.
 */
package onboarding.paymentmethod

internal object CardOnClick : () -> Unit {

    override fun invoke() = Unit
}
