/*
 * Contract to read a Uri as an Outcome and to clear it, reporting a Result.
 */
package deeplink

import android.net.Uri
import result.Outcome
import result.Result

interface DeepLinkSource {
    fun getDeepLinkUri(): Outcome<Uri>
    fun clearDeepLinkData(): Result
}
