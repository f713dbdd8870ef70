/*
 * Contract for starting a Flow, optionally with extras in a Bundle.
 */
package app.navigation2

import android.os.Bundle

interface FlowLauncher {

    fun launch(target: Flow, extras: Bundle? = null)
}
