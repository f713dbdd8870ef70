package analytics.event

public abstract class AnalyticsEvent(
    public val name: String,
    public val screenName: String? = null,
    params: CancellationParams? = null,
) {
    public val errorCode: String? = null
    public var params: EventParams? = params
}
