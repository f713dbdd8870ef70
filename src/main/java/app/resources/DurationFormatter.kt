/*
 * Holds the given application and declares no formatting methods.
 */
package app.resources

import android.app.Application

class DurationFormatter(
    val application: Application,
)
