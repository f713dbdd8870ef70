package app.language

import java.util.Locale

class LanguageProvider {
    fun getLanguage(): String = Locale.getDefault().language
}
