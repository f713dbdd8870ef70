/*
 * An invoice option by id with an optional name and business account, usable for booking by
 * default.
 */
package com.belronex.core.domain.model.payment

data class BusinessDispatchInvoicePaymentMethod(
    val id: String,
    val displayName: String? = null,
    val businessAccountId: String? = null,
    val canUseForBooking: Boolean = true,
) : PaymentMethod2
