package settip

import analytics.event.AnalyticsEvent
import app.analytics2.TrackAnalyticsEventUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel

/** [TrackAnalyticsEventUseCase.track] in the form the tip view models call it. */
internal suspend fun TrackAnalyticsEventUseCase.track(event: AnalyticsEvent) = track(analyticsEvent = event)

/** Shows the content once loading ends, or the loader while it runs (BaseViewModel's states 1 and 3). */
internal fun BaseViewModel.updateState(isLoading: Boolean) = updateState(if (isLoading) 1 else 3)

/** [app.config3.ConfigLoader.load] in the form the set-tip view model calls it. */
internal suspend fun app.config3.ConfigLoader.load(refresh: Boolean) = load(ignoreMcc = refresh)

/** A screen title, as [app.support.BookingLogHelper.formatTitle] makes it. */
internal fun String.formatTitle(): String = app.support.BookingLogHelper.formatTitle(this)
