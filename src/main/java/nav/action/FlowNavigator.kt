/*
 * Navigation event handler that can also end its flow.
 */
package nav.action

import app.navigation2.NavigationEventHandler

interface FlowNavigator : NavigationEventHandler {
    fun finishFlow()
}
