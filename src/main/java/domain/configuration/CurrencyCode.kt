package domain.configuration

/**
 * An ISO 4217 currency code (e.g. "EUR") offered when the fleet's configuration has none.
 */
data class CurrencyCode(val code: String)
