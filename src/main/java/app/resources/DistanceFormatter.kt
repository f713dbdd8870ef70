/*
 * Holds the application it is given; it declares no formatting methods.
 */
package app.resources

import android.app.Application

class DistanceFormatter(
    val application: Application,
)
