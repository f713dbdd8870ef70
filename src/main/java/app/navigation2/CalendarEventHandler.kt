/*
 * Turns a DomainEvent into an ACTION_INSERT intent on the calendar events URI that carries the
 * begin time, title, description and location. The intent is started only if some activity can
 * resolve it. Result.Loading means the intent was handed off, while ErrorResult means nothing
 * could handle it and a warning was logged.
 */
package app.navigation2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import app.error.AppError
import app.logging.AppLogger
import app.support.tag
import app.util2.canResolveIntent
import domainevent.DomainEvent
import lifecycle.ActivityContextProvider
import result.Result
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

class CalendarEventHandler(
    private val contextProvider: ActivityContextProvider,
) : EventIntentHandler {

    override fun handle(event: DomainEvent): Result {
        val context: Context = contextProvider.context
        val calendar = Calendar.getInstance()
        val timeZone = calendar.timeZone
        // The event's wall-clock fields are placed in the device's default zone, with seconds and
        // nanoseconds set to zero. A null date leaves the begin-time extra null. SHORT_IDS lets
        // three-letter zone IDs resolve to full region IDs.
        val zonedDateTime = event.date?.let {
            ZonedDateTime.of(
                it.year,
                it.monthValue,
                it.dayOfMonth,
                it.hour,
                it.minute,
                0,
                0,
                ZoneId.of(timeZone.id, ZoneId.SHORT_IDS),
            )
        }
        val action =
            Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, zonedDateTime?.toEpochSecond()?.times(1000))
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location?.description)

        return if (context.canResolveIntent(action)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the Application.
            if (context is Application) {
                action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(action)
            Result.Loading
        } else {
            val message = "Couldn't resolve the intent action: ${action.action}"
            AppLogger.warn(tag(), message)
            Result.ErrorResult(AppError(message))
        }
    }
}
