/*
 * Pairs a fare's minimum and maximum price; toString prints it as DomainFareRange.
 */
package fare2

data class FareRange(
    val minimumPrice: Double,
    val maximumPrice: Double
) {
    override fun toString(): String {
        return "DomainFareRange(minimumPrice=" + minimumPrice + ", maximumPrice=" + maximumPrice + ")"
    }
}
