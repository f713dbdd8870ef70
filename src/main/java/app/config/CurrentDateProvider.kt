/*
 * Supplies the current time as a new Date on each invoke.
 */
package app.config

import java.util.Date

object CurrentDateProvider : Function0<Date> {
    override fun invoke(): Date {
        return Date()
    }
}
