package app.analytics

// The favourite confirm screen's analytics events, under the names its view model and save handler use.

typealias FavouriteScreenTracking = FavouriteEditViewedEvent

typealias HomeFavouriteTracking = FavouriteHomeSaveSelectedEvent

typealias WorkFavouriteTracking = FavouriteWorkSaveSelectedEvent

typealias CustomFavouriteTracking = FavouriteAddressSaveSelectedEvent
