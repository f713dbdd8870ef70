/*
 * Keeps the Application instance, with no behaviour of its own.
 */
package app.navigation.flow

import android.app.Application

class MapsLauncher(
    val application: Application,
)
