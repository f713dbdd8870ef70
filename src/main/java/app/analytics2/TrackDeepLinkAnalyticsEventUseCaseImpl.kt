/*
 * Attaches the host, path and HTML-encoded query of the current deep link to an analytics event,
 * then logs it. If the deep link read is not a success, the event is logged unchanged.
 */
package app.analytics2

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsSink
import analytics.event.FlowParams
import android.text.TextUtils
import deeplink.DeepLinkSource
import result.Outcome

class TrackDeepLinkAnalyticsEventUseCaseImpl(
    private val deepLinkRepository: DeepLinkSource,
    private val analyticsRepository: AnalyticsSink,
) : TrackAnalyticsEventUseCase {

    override suspend fun track(analyticsEvent: AnalyticsEvent) {
        val deeplink = (deepLinkRepository.getDeepLinkUri() as? Outcome
        .SuccessOutcome)?.data

        deeplink?.let {
            val host: String = it.host.orEmpty()
            // Path segments are rejoined with slashes, so the leading slash is lost; for example,
            // /a/b gives a/b.
            val path: String = it.getPathSegments().joinToString("/")
            // The query is HTML-escaped, and an absent query stays null rather than becoming an
            // empty string.
            val query: String? = it.query?.let { rawQuery -> TextUtils.htmlEncode(rawQuery) }

            val properties = FlowParams(
                host,
                path,
                query
            )
            analyticsEvent.params = properties
        }
        analyticsRepository.logEvent(analyticsEvent)
    }
}
