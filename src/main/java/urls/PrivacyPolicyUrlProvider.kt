/*
 * Returns the privacy policy URL by formatting privacy_policy_url with the app segment, a domain
 * chosen from the environment, and the default locale's language.
 */
package urls

import android.app.Application
import app.contract.TextProvider
import app.update.AppInfo
import com.belronex.fleetcars.R
import java.util.Locale

class PrivacyPolicyUrlProvider (
    private val context: Application,
    private val settings: AppInfo,
) : TextProvider {
    override fun getText(): String {
        // The suffix is "dev" only when environment() returns exactly "dev"; any other value, such
        // as "prod", selects "com".
        val domain =
            if (settings.environment() != "dev") {
                "com"
            } else {
                "dev"
            }
        settings.appName()
        return context.getString(
            R.string.privacy_policy_url,
            "fleetcars",
            domain,
            Locale.getDefault().language,
        )
    }
}
