/*
 * Keeps the currency code in private shared preferences. It derives a default from the cached
 * code, then the device locale's currency, then a fixed code.
 */
package app.configuration.source

import android.app.Application
import android.content.Context
import java.util.Currency
import java.util.Locale

class LocalConfigurationDataSourceImpl(
    val application: Application,
) : LocalConfigurationDataSource {

    /**
     * Opened on first use rather than at construction.
     */
    private val preferences by lazy {
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Example: with nothing cached and locale en_US the result is USD. A locale without a country
     * makes Currency throw; that is caught here and the result is EUR.
     */
    override fun getDefaultCurrencyCode(): String {
        return getCachedCurrencyCode()
            ?: runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }.getOrNull()
            ?: DEFAULT_CURRENCY_CODE
    }

    override fun getCachedCurrencyCode(): String? = preferences.getString(KEY_CURRENCY_CODE, null)

    override fun saveCurrencyCode(currencyCode: String) {
        // apply writes to disk in the background, but later reads through these preferences
        // already see the new value.
        preferences.edit().putString(KEY_CURRENCY_CODE, currencyCode).apply()
    }

    /**
     * Removes every key in this preferences file, so the next default comes from the locale again.
     */
    override fun clearCache() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "local_configuration"
        const val KEY_CURRENCY_CODE = "currencyCode"
        const val DEFAULT_CURRENCY_CODE = "EUR"
    }
}
