package predicates

import fare2.Fare
import fare2.FareType

/** A fare is valid when it carries the price its type shows: the price, the rounded estimate or the range. */
class FareValidator : ItemFilter {
    override fun matches(fare: Fare): Boolean = when (fare.type) {
        FareType.FIXED -> fare.price != null
        FareType.ESTIMATED -> fare.roundedPrice != null
        FareType.RANGE -> fare.priceRange != null
    }
}
