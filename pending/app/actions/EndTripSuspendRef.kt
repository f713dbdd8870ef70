package app.actions

import app.navigators.HelpNavigator

/** Method reference suspend () -> Unit */
class EndTripSuspendRef(private val receiver: HelpNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.end()
}
