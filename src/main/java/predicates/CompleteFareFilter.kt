package predicates

import fare2.Fare
import fare2.FareType

/**
 * Keeps a fare only when it holds the amount its type is shown with.
 */
class CompleteFareFilter : ItemFilter {
    override fun matches(fare: Fare): Boolean = when (fare.type) {
        FareType.FIXED -> fare.price != null
        FareType.ESTIMATED -> fare.roundedPrice != null
        FareType.RANGE -> fare.priceRange != null
    }
}
