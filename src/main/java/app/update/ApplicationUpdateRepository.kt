/*
 * Contract for checking whether an app update exists and for sending an update request.
 */
package app.update

import domain.update.DomainUpdate
import result.Outcome
import result.Result

interface ApplicationUpdateRepository {
    suspend fun checkForUpdate(): Outcome<DomainUpdate>
    suspend fun sendRequest(): Result
}
