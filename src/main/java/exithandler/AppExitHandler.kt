package exithandler

import app.events.Action
import app.navigation6.ExitFlowStarter

/**
 * The app's exit action: starts the exit flow, handing on the navigation parameters.
 */
class AppExitHandler(
    private val exitFlowStarter: ExitFlowStarter,
) : suspend (Action?) -> Unit {

    override suspend fun invoke(params: Action?) {
        exitFlowStarter.start(params)
    }
}
