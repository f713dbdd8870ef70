package links

import email.DomainEmail

/**
 * Contract for opening links, composing email and dismissing the screen.
 */
interface LinkActions {
    fun openUrl(url: String)
    fun composeEmail(email: DomainEmail)
    fun openBrowser(url: String)
    fun dismiss()
}
