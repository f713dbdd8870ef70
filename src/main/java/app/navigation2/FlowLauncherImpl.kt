/*
 * Starts the activity named by a Flow from the Application context, with flags and optional
 * extras. The class is looked up by name at runtime. If it cannot be found, the error is logged
 * and rethrown as a PricingException.
 */
package app.navigation2

import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.config.TrueProvider
import app.logging.AppLogger
import app.support.tag
import error.PricingException

class FlowLauncherImpl(
    private val context: Application,
) : FlowLauncher {

    /**
     * While this returns true, only NEW_TASK is added and the Flow's clearTop and clearTask are
     * ignored.
     */
    private val isNewTaskFlow: () -> Boolean = TrueProvider

    override fun launch(target: Flow, extras: Bundle?) {
        try {
            val className = target.className
            // An unknown class name throws ClassNotFoundException here, which is handled by the
            // catch below.
            val targetClass = Class.forName(className)
            val startIntent = Intent()
                .setClass(context, targetClass)
                .apply {
                    if (isNewTaskFlow()) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        if (target.clearTop) {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        if (target.clearTask) {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    }
                }.also { intent ->
                    extras?.let { intent.putExtras(it) }
                }

            // The context is the Application, so this call depends on NEW_TASK being set above.
            context.startActivity(startIntent)

        } catch (exception: ClassNotFoundException) {
            val errorMessage = "Flow for class name : ${target.className} is unavailable."
            AppLogger.errorWithException(
                tag = this.tag(),
                exception = exception,
                message = errorMessage,
            )
            // Callers must handle this exception, because a missing flow is not swallowed.
            throw PricingException(errorMessage)
        }
    }
}
