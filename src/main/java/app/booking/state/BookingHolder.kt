/*
 * Holds the flow launcher and exposes it only through the FlowLauncher interface.
 */
package app.booking.state

import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl

class BookingHolder(
    bookingState: FlowLauncherImpl,
) {
    val bookingState: FlowLauncher = bookingState
}
