/*
 * Snapshot of everything the delivery form draws; by default the fields are empty and there is no
 * payment method.
 */
package app.delivery2

import app.booking.paymentmethods.PaymentMethodItemModel
import app.cell.model.InputFieldModel

data class DeliveryViewState(
    val pickupAddress: InputFieldModel = InputFieldModel(),
    val deliveryAddress: InputFieldModel = InputFieldModel(),
    val orderReference: InputFieldModel = InputFieldModel(),
    val name: InputFieldModel = InputFieldModel(),
    val isBookButtonLoading: Boolean = false,
    val currentPaymentMethod: PaymentMethodItemModel? = null,
    val schedule: DeliveryScheduleModel = DeliveryScheduleModel()
)
