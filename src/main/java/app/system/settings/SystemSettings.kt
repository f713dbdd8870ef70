/*
 * Holds the Application; several system state and check classes receive it.
 */
package app.system.settings

import android.app.Application

class SystemSettings(
    val application: Application,
)
