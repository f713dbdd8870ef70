/*
 * Wraps a call to PaymentMethodsContent as a function of a Composer and a changed mask, holding
 * the list and edit flag to pass on.
 */
package app.booking.paymentmethods

import kotlin.jvm.internal.Lambda
import r0.Composer

class PaymentMethodsContentLambda(
    @JvmField val changedFlags: Int,
    @JvmField val paymentMethods: List<PaymentMethodItem>,
    @JvmField val isEditMode: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) == 2 && composer.s()) {
        composer.w()
    } else {
        // Moves changedFlags three bits left into the 0x70 field and sets 0x8; for changedFlags 2
        // this gives (16 and 0x70) or 8 = 24.
        val mask0: Int = ((changedFlags shl 3) and 0x70) or 0x8
        PaymentMethodsContent(paymentMethods, isEditMode, composer, mask0)
    }
}
}
