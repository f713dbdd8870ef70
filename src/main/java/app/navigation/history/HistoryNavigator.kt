/*
 * Keeps just the activity context provider, with no behaviour of its own.
 */
package app.navigation.history

import lifecycle.ActivityContextProvider

class HistoryNavigator(
    val contextProvider: ActivityContextProvider,
)
