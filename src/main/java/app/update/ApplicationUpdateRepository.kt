package app.update

import app.navigation.StartUpdateContinuation
import domain.update.DomainUpdate
import result.Outcome

interface ApplicationUpdateRepository {
    suspend fun checkForUpdate(): Outcome<DomainUpdate>
    fun sendRequest(request: StartUpdateContinuation): Any
}
