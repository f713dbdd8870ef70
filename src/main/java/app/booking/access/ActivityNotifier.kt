package app.booking.access

/**
 * Told by the activity lifecycle tracker when an activity goes away, by its simple class name.
 */
interface ActivityNotifier {

    fun notifyActivityAvailability(activityName: String)
}
