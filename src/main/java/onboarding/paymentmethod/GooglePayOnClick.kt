/*
 * Empty click handler for the Google Pay row; invoking it does nothing.
 */
package onboarding.paymentmethod

internal object GooglePayOnClick : () -> Unit {

    override fun invoke() = Unit
}
