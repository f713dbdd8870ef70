/*
 * Navigation event handler contract that can also close the current activity.
 */
package app.branevan

import app.navigation2.NavigationEventHandler

interface BraneVanNavigator : NavigationEventHandler {
    fun finishActivity()
}
