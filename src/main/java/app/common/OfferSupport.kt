/*
 * Reports a price increase when the current fare's amount is above the previous fare's amount.
 */
package app.common

import app.pricechange.PriceIncreaseChecker
import fare2.Fare

class OfferSupport : PriceIncreaseChecker {
    override fun hasPriceIncreased(currentFare: Fare?, previousFare: Fare?): Boolean {
        val current = currentFare?.price ?: currentFare?.priceRange?.maximumPrice ?: return false
        val previous = previousFare?.price ?: previousFare?.priceRange?.maximumPrice ?: return false
        // Each side uses its price, else its range's maximum. Example: a maximum of 15 now against
        // a price of 12 before gives true. Either side with neither gives false.
        return current > previous
    }
}
