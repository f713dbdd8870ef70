/*
 * Holds a fare's optional exact, rounded and ranged prices, an optional surge amount and its
 * required type; the string form is prefixed DomainFare.
 */
package fare2

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

data class Fare(
    val price: Double?,
    val roundedPrice: Double?,
    val priceRange: FareRange?,
    val surgePrice: DomainMonetaryAmount?,
    val type: FareType
) {

    override fun toString(): String {
        return "DomainFare(price=" + price + ", roundedPrice=" + roundedPrice + ", priceRange=" + priceRange + ", surgePrice=" + surgePrice + ", type=" + type + ")"
    }
}
