/*
 * Cash as a payment method: all instances are equal, share one class-based hash and print as
 * CashPaymentMethod.
 */
package com.belronex.core.domain.model.payment

class CashPaymentMethod : PaymentMethod2 {
    override fun equals(other: Any?): Boolean = other is CashPaymentMethod

    override fun hashCode(): Int = CashPaymentMethod::class.hashCode()

    override fun toString(): String = "CashPaymentMethod"
}
