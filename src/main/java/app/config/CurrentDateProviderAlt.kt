/*
 * Behaves like CurrentDateProvider: each invoke returns a newly created Date.
 */
package app.config

import java.util.Date

object CurrentDateProviderAlt : Function0<Date> {
    override fun invoke(): Date {
        return Date()
    }
}
