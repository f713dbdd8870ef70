/*
 * Holds the application as its only property and declares no methods.
 */
package app.shortcuts

import android.app.Application

class ShortcutsManager(
    val application: Application,
)
