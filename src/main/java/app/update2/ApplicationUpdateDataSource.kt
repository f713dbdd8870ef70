/*
 * Contract for sources that check whether an update is needed and request one.
 */
package app.update2

import com.belronex.core.data.model.application.ApplicationUpdateInfo
import result.Outcome
import result.Result

internal interface ApplicationUpdateDataSource {
    suspend fun checkForUpdate(): Outcome<ApplicationUpdateInfo>
    suspend fun requestUpdate(): Result
}
