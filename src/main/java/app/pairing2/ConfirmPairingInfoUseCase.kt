/*
 * Contract for confirming pairing from a possibly missing booking reference and fleet id.
 */
package app.pairing2

interface ConfirmPairingInfoUseCase {
    suspend fun confirmPairingInfo(
        bookingReference: String?,
        bookingFleetId: String?
    ): ConfirmPairingInfoResult
}
