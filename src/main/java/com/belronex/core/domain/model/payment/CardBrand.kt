/*
 * Card networks, with UNKNOWN for any brand not listed.
 */
package com.belronex.core.domain.model.payment

enum class CardBrand {
    VISA,
    MASTERCARD,
    AMEX,
    JCB,
    UNION_PAY,
    DINERS,
    DISCOVER,
    UNKNOWN
}
