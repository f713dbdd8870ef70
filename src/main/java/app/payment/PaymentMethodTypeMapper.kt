package app.payment

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/**
 * Reads the payment method type the booking API names.
 */
object PaymentMethodTypeMapper {

    fun toPaymentType(value: String?): PaymentMethodTypeV2? =
        value?.let { name -> PaymentMethodTypeV2.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }
}
