/*
 * Builds the feedback email entirely from string resources. The email has one recipient and a
 * subject filled with the app name. Its body is filled, in order, with the app name from AppInfo,
 * a formatted version and build line, the device model and the Android version.
 */
package app.feedback

import android.app.Application
import android.content.Context
import com.belronex.fleetcars.R
import app.provider.FeedbackProvider
import app.device.DeviceInfo
import app.update.AppInfo
import email.DomainEmail

/**
 * Simple [FeedbackProvider] which creates the feedback email object.
 * Uses resources to create the email.
 */
class FeedbackProviderImpl(
    context: Application,
    private val appInfo: AppInfo,
    private val deviceInfo: DeviceInfo,
) : FeedbackProvider {

    private val context: Context = context

    /**
     * A new DomainEmail is built on every call, with each getString resolved against the stored
     * context.
     */
    override fun createFeedbackEmail() = context.run {
        DomainEmail(
            to = listOf(getString(R.string.give_feedback_email)),
            subject = getString(R.string.give_app_feedback_email_title
                    , getString(R.string.app_name)),
            body = getString(
                R.string.give_feedback_email_body,
                appInfo.run {
                    appName()
                },
                appInfo.run {
                    // Formats versionName() and appProductVersion into a single version line
                    // before it is placed in the body.
                    getString(
                        R.string.version_build_number_Format,
                        versionName(),
                        appProductVersion
                    )
                },
                deviceInfo.deviceModel(),
                deviceInfo.androidVersion()
            )
        )
    }
}
