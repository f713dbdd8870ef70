/*
 * Carries the fields for changing a payment method; only the provider name must be given.
 */
package com.belronex.core.data.model.payment

data class UpdatePaymentMethodRequestBody(
    val paymentProviderName: String,
    val displayName: String? = null,
    val expiration: CreditCardExpiration? = null,
    val cvc: String? = null,
    val cardholderName: String? = null,
    val country: String? = null,
    val postalCode: String? = null
)
