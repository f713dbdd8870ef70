/*
 * Navigation event handler that can also display a text message.
 */
package app.navigation4

import app.navigation2.NavigationEventHandler

interface TextNotifier : NavigationEventHandler {
    fun showMessage(message: String)
}
