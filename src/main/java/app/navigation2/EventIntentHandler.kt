/*
 * Contract for handling a DomainEvent, reporting the outcome as a Result.
 */
package app.navigation2

import domainevent.DomainEvent
import result.Result

interface EventIntentHandler {

    fun handle(event: DomainEvent): Result
}
