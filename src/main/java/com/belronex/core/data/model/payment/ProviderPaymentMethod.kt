/*
 * Carries a provider's stored payment method: card details such as brand, last four digits and
 * expiry, plus corporation, employee and group data for business accounts.
 */
package com.belronex.core.data.model.payment

import com.belronex.core.data.model.employeegroups.EmployeeGroup

/**
 * Without SerializedName annotations, Gson matches JSON keys to these property names exactly.
 */
data class ProviderPaymentMethod(
    val id: String? = null,
    val isValid: Boolean? = null,
    val brand: String? = null,
    val last4: String? = null,

    val cvc: String? = null,
    val expiration: CreditCardExpiration? = null,
    val cardholderName: String? = null,
    val country: String? = null,
    val postalCode: String? = null,

    // business accounts extra data.
    val corporationId: String? = null,
    val employeeId: String? = null,
    val employeeGroups: List<EmployeeGroup>? = null
) {
}
