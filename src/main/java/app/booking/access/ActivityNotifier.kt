package app.booking.access

interface ActivityNotifier {
    fun notifyActivityAvailability(activityName: String)
}
