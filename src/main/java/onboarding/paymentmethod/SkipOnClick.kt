/*
 * Skip click handler used by the fixed listLambda content; invoking it does nothing.
 */
package onboarding.paymentmethod

internal object SkipOnClick : () -> Unit {

    override fun invoke() = Unit
}
