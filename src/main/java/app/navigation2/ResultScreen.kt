/*
 * Screen contract that handles a Booking2 result and can be dismissed.
 */
package app.navigation2

import domain.Booking2

interface ResultScreen : NavigationEventHandler {

    fun handleResult(result: Booking2): Unit?

    fun dismiss()
}
