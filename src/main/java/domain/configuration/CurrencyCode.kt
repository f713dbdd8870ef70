package domain.configuration

/** A currency the configuration offers, by its ISO 4217 code. */
data class CurrencyCode(
    val code: String,
)
