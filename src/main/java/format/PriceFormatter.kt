package format

/**
 * Formats a price (and currency) into a string.
 */
interface PriceFormatter {
  /**
   * Formats the [price] (and currencyCode) and returns it as string.
   * @param currencyCode the currency code e.g. GBP, EUR etc.
   */
  fun formatPrice(
    price: Double?,
    currencyCode: String
  ): String
}
