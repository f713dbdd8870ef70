/*
 * Contract for analytics back ends: log an event and receive the current user.
 */
package analytics.event

import app.user3.DomainUser

public interface AnalyticsSink {

    public fun logEvent(analyticsEvent: AnalyticsEvent)

    public fun setCurrentScreen(user: DomainUser?)
}
