/*
 * Contract to read intent extras as a Bundle and to clear the navigation params.
 */
package deeplink

import android.os.Bundle
import result.Outcome
import result.Result

interface NavigationParamsSource {
    fun getExtras(): Outcome<Bundle>
    fun clearNavigationParams(): Result
}
