/*
 * Base analytics event whose name, screen name, error code and parameter map are read by sinks.
 */
package analytics.event

public abstract class AnalyticsEvent(
    eventName: String,
    public val screenName: String? = null,
    params: CancellationParams? = null,
) {
    public val name: String = eventName
    /**
     * Never assigned, so FirebaseAnalyticsSink sends "0" as error_code.
     */
    public val errorCode: String? = null
    public var params: EventParams? = params
}
