/*
 * Bundles the fare data source, a clock and an untyped selector, with no methods.
 */
package app.fare.request

import app.fare.FareNetworkDataSource
import app.time.ClockModule

class FareRequester(
    val fareNetworkDataSource: FareNetworkDataSource,
    val clock: ClockModule,
    val fareSelector: Any,
)
