/*
 * Starts the activity named by a flow target's class name from the application context, passing
 * any extras, and turns an unknown class name into a logged PricingException.
 */
package app.navigation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.logging.AppLogger
import app.navigation2.FlowTarget
import app.support.BookingLogHelper
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity
import error.PricingException

class FlowLauncher(
    context: Application
) : app.navigation2.FlowLauncher {
    private val context: Context = context

    override fun launch(flow: FlowTarget, args: Bundle?) {
        val className = flow.className
        try {
            // The name is resolved at run time, so an unknown class lands in the catch below;
            // NEW_TASK is needed because an Application context is not an activity.
            val intent = Intent(context, Class.forName(className))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            args?.let { intent.putExtras(it) }
            context.startActivity(intent)
            (context as? MenuBaseActivity)?.menuViewModel?.openMenu()
        } catch (errExc: ClassNotFoundException) {
            val errFlowNotFound = "Flow for class name : $className is unavailable."
            AppLogger.error(BookingLogHelper.tag(this), errFlowNotFound, errExc)
            // The original exception goes only to the log; callers get a PricingException carrying
            // just the message.
            throw PricingException(errFlowNotFound)
        }
    }
}
