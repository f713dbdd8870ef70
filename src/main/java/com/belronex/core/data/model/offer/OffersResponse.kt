/*
 * Wraps a list of offers; the list itself may be null.
 */
package com.belronex.core.data.model.offer

data class OffersResponse(
    val offers: List<Offer>?
)
