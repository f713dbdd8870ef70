package matching

import fare2.Fare

/**
 * Check whether two fares are matching.
 */
internal interface PairMatcher {

    /**
     * Check whether two fares are matching.
     */
    fun matches(firstFare: Fare, secondFare: Fare): Boolean
}
