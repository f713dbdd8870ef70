/*
 * Opens a URL in a Custom Tab on top of the current activity, and does nothing when no activity is
 * available. One CustomTabsIntent is built up front and reused, so each call replaces the data URI
 * on the same intent.
 */
package app.navigation2

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import lifecycle.ActivityContextProvider

class CustomTabUrlOpener(
    private val contextProvider: ActivityContextProvider,
) : UrlOpener {
    private val customTabsIntent = CustomTabsIntent.Builder().build()

    override fun open(url: String) {
        contextProvider.currentActivity
            ?.let { ContextCompat.startActivity(it, customTabsIntent.intent.setData(Uri.parse(url)), customTabsIntent.startAnimationBundle) }
    }
}
