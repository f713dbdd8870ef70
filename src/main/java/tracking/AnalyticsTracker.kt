package tracking

import app.analytics2.TrackAnalyticsEventUseCase

/** The analytics use case under the name the edit-favourite view model holds it by. */
typealias AnalyticsTracker = TrackAnalyticsEventUseCase
