/*
 * Holds the Application it is constructed with and declares no methods.
 */
package app.locale

import android.app.Application

class LocaleProvider(
    val application: Application,
)
