/*
 * Whether a card is personal or business, or UNKNOWN.
 */
package com.belronex.core.domain.model.payment

enum class CardOwnerType {
    PERSONAL,
    BUSINESS,
    UNKNOWN
}
