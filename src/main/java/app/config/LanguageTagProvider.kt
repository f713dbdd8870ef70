/*
 * Returns the default locale as a BCP 47 language tag, read afresh on each call.
 */
package app.config

import java.util.Locale

object LanguageTagProvider : Function0<String> {
    override fun invoke(): String {
        val languageTag = Locale.getDefault().toLanguageTag()
        return languageTag
    }
}
