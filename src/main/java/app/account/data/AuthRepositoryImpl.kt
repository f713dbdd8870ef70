/*
 * Records the latest activity name reported through ActivityNotifier. Each call overwrites it, and
 * it stays null until the first call.
 */
package app.account.data

import app.account.AuthRepository
import app.booking.access.ActivityNotifier
import lifecycle.ActivityContextProvider

class AuthRepositoryImpl(
    val contextProvider: ActivityContextProvider,
) : AuthRepository, ActivityNotifier {
    var lastActivityName: String? = null
        private set

    override fun notifyActivityAvailability(activityName: String) {
        lastActivityName = activityName
    }
}
