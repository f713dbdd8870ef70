/*
 * Holds the activity context provider as its only property.
 */
package app.system.settings

import lifecycle.ActivityContextProvider

class NotificationSettings(
    val contextProvider: ActivityContextProvider,
)
