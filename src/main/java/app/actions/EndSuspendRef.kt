/*
 * Adapts awaitRefresh of HelpScreen, imported under the alias HelpNavigator, to a suspend
 * no-argument function.
 */
package app.actions

import app.navigation2.HelpScreen as HelpNavigator

/** Method reference suspend () -> Unit */
class EndSuspendRef(private val receiver: HelpNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.awaitRefresh()
}
