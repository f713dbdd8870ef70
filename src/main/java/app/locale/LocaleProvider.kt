package app.locale

import android.app.Application
import java.util.Locale

class LocaleProvider(
    val application: Application,
) {
    fun getLocale(): Locale = application.resources.configuration.locales.get(0)
}
