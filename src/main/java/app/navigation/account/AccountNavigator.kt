/*
 * Carries only the activity context provider, with no methods of its own.
 */
package app.navigation.account

import lifecycle.ActivityContextProvider

class AccountNavigator(
    val contextProvider: ActivityContextProvider,
)
