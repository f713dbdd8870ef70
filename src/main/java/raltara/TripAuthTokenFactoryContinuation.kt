/*
 * Names a suspending function that takes a trip id and returns TripAuthTokenFactory's CachedToken.
 */
package raltara

import auth.TripAuthTokenFactory

typealias TripAuthTokenFactoryContinuation = suspend (tripId: String) -> TripAuthTokenFactory.CachedToken
