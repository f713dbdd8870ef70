package app.configuration.source

/**
 * Device-side currency code store: a default, the cached value, saving and clearing.
 */
interface LocalConfigurationDataSource {
    fun getDefaultCurrencyCode(): String

    fun getCachedCurrencyCode(): String?

    fun saveCurrencyCode(currencyCode: String)

    fun clearCache()
}
