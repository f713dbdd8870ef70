/*
 * A use case whose only dependency is an EventsNetworkDataSource; it declares no methods.
 */
package app.events.usecase

import app.events.data.EventsNetworkDataSource

class SendEventsUseCase(
    val eventsNetworkDataSource: EventsNetworkDataSource,
)
