/*
 * Contract for reading the application's update state, with an optional timeout.
 */
package app.update.status

import update.state.UpdateState

interface GetApplicationUpdateStatus {
    suspend fun getStatus(timeout: Long? = null): UpdateState
}
