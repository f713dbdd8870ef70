package payment

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/**
 * The payment method type the server names, or null when the name is missing or unknown.
 */
fun String?.toPaymentMethodType(): PaymentMethodTypeV2? =
    this?.let { name -> PaymentMethodTypeV2.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }
