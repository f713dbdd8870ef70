/*
 * Contract that compares two fares, either possibly null, for a price increase.
 */
package app.pricechange

import fare2.Fare

interface PriceIncreaseChecker {
    fun hasPriceIncreased(currentFare: Fare?, previousFare: Fare?): Boolean
}
