/*
 * Wraps closeApp as a no-argument function, equal to other wrappers of the same call.
 */
package app.navigation7

import appexit.AppExitController
import appexit.AppExitControllerImpl

class DismissLoginAction(
    navigator: AppExitControllerImpl
) : FunctionAdapter<AppExitController>(
    navigator, AppExitController::class,
    "closeApp", "closeApp()V"
), Function0<Unit> {
    override fun invoke() {
        return receiver.closeApp()
    }
}
