/*
 * Holds the Application it is given; it declares no methods.
 */
package app.validation.name

import android.app.Application

class InputResources(
    val application: Application,
)
