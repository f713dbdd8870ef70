/*
 * Defines two offer kinds; their constant names are case-sensitive in valueOf lookups.
 */
package com.belronex.core.data.model.offer

enum class OfferType {
    standard, delivery
}
