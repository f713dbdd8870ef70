package links

import lifecycle.ActivityContextProvider
import app.navigation2.CustomTabUrlOpener
import app.navigation2.EmailIntentHandler
import app.navigation2.EmailIntentLauncher
import app.navigation2.UrlOpener
import email.DomainEmail

/**
 * Sends URL and email actions to the two opener types, which it keeps only as their interfaces.
 * dismiss finishes whatever activity is current.
 */
class LinkActionsImpl(
    private val activityProvider: ActivityContextProvider,
    linkOpener: CustomTabUrlOpener,
    emailComposer: EmailIntentLauncher,
) : LinkActions {

    private val linkOpener: UrlOpener = linkOpener
    private val emailComposer: EmailIntentHandler = emailComposer

    override fun openUrl(url: String) {
        linkOpener.open(url)
    }

    override fun composeEmail(email: DomainEmail) {
        emailComposer.handle(email)
    }

    /**
     * Uses the same opener as openUrl, so the two methods behave identically here.
     */
    override fun openBrowser(url: String) {
        linkOpener.open(url)
    }

    override fun dismiss() {
        // With no current activity, nothing is finished.
        activityProvider.currentActivity?.finish()
    }
}
