/*
 * Supplies supported locales; the return type allows no error case.
 */
package app.locales

import result.Outcome
import java.util.Locale

interface SupportedLocalesProvider {
    fun getSupportedLocales(): Outcome.SuccessOutcome<List<Locale>>
}
