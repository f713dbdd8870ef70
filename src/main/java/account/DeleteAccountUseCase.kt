/*
 * A single suspending entry point that reports its outcome as a DeleteAccountResult.
 */
package account

interface DeleteAccountUseCase {
    suspend fun deleteAccount(): DeleteAccountResult
}
