/*
 * Runs the account deletion by calling logout on the network data source and turning its Result
 * into a DeleteAccountResult. An error carrying the code PASSENGER_HAS_ACTIVE_BOOKINGS becomes
 * HasActiveBookings, and any other error is wrapped as it is. The Loading case is the success
 * path: only there is the session ended through the logout use case.
 */
package account

import app.session.LogoutUseCase
import app.session.LogoutUseCaseImpl
import app.user2.UserApi2
import app.user2.UserNetworkDataSource
import result.Result

class DeleteAccountUseCaseImpl(
    userNetworkDataSource: UserNetworkDataSource,
    logoutUseCaseImpl: LogoutUseCaseImpl
) : DeleteAccountUseCase {

    private val accountRepository: UserApi2 = userNetworkDataSource
    private val sessionManager: LogoutUseCase = logoutUseCaseImpl

    override suspend fun deleteAccount(): DeleteAccountResult {
        return when (val deleteAccountResult = accountRepository.logout()) {
            is Result.ErrorResult -> {
                val error = deleteAccountResult.error
                // A null error or null code falls through to Error, which then carries the null
                // error.
                if (error?.code == "PASSENGER_HAS_ACTIVE_BOOKINGS") {
                    DeleteAccountResult.HasActiveBookings
                } else {
                    DeleteAccountResult.Error(error)
                }
            }
            is Result.Loading -> {
                // Local logout runs before success is returned, so the caller sees success only
                // after the session has been cleared.
                sessionManager.logout(null)
                DeleteAccountResult.DeleteAccountSuccess
            }
        }
    }
}
