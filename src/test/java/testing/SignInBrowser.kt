package testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The browser that AppAuth hands the sign-in to, for a test: a browser package that AppAuth's
 * BrowserSelector finds, and the round trip from the authorization request that an activity started
 * for result, through the identity provider (stand-in), back to that activity.
 */
object SignInBrowser {
    private val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")

    /** Makes a browser that handles all http and https links known to the package manager. */
    fun install() {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0123456789abcdef"))
        })
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * Completes the authorization request that [requester]'s activity started for result: runs
     * AppAuth's AuthorizationManagementActivity, opens the authorization URL at the identity provider
     * as [user] (named by OpenID's login_hint), hands the redirect back and delivers the result to the
     * requester, which resumes. Returns the result's data.
     */
    fun signIn(requester: ActivityController<out Activity>, user: String): Intent {
        val request = shadowOf(requester.get()).nextStartedActivityForResult
        requester.pause()
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent)
            .create().start().resume()
        val authorizationUrl = shadowOf(management.get()).nextStartedActivity.data!!
        val connection = URL(authorizationUrl.buildUpon().appendQueryParameter("login_hint", user).build().toString())
            .openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        connection.disconnect()
        management.pause()
            .newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(management.get(), redirect))
            .resume()
        val result = shadowOf(management.get())
        management.pause()
        shadowOf(requester.get()).receiveResult(request.intent, result.resultCode, result.resultIntent)
        requester.resume()
        management.stop().destroy()
        return result.resultIntent
    }
}
