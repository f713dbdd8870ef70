/*
 * Holds seven form models and a bit mask, and when invoked with a Composer renders them by passing
 * them in declaration order to DeliveryFormBody.
 */
package app.delivery2

import app.booking.paymentmethods.PaymentMethodItemModel
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.compat.AppHelpers
import kotlin.jvm.internal.Lambda
import r0.Composer

class DeliveryOrderContent(
    val offer: InputFieldModel,
    val deliveryDate: InputFieldModel,
    val paymentMethod: InputFieldModel,
    val address: InputFieldModel,
    val modifier: PaymentMethodItemModel,
    val callbacks: DeliveryScheduleModel,
    val onAction: PrimaryButtonModel,
    val changedBits: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit
{
    override fun invoke(
        composer: Composer,
        changed: Int)
    {
        DeliveryFormBody(
            offer,
            deliveryDate,
            paymentMethod,
            address,
            modifier,
            callbacks,
            onAction,
            composer,
            AppHelpers.mixBits(
                changedBits or 1))
    }
}
