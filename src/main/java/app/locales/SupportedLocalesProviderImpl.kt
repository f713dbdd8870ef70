/*
 * Returns a fixed set of five language-only locales, building a new list each call.
 */
package app.locales

import result.Outcome
import java.util.Locale

class SupportedLocalesProviderImpl : SupportedLocalesProvider {
    override fun getSupportedLocales(): Outcome.SuccessOutcome<List<Locale>> {
        // Bare language tags give locales with no country, such as "fr" rather than fr-FR.
        return Outcome.SuccessOutcome(listOf(Locale.forLanguageTag("en"), Locale.forLanguageTag("fr"), Locale.forLanguageTag("fi"), Locale.forLanguageTag("nl"), Locale.forLanguageTag("es")))
    }
}
