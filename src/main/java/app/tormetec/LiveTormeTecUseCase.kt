package app.tormetec

import result.Result

interface LiveTormeTecUseCase {

    fun getCurrentStatus(): TormeTecStatus?
    fun setStatus(status: TormeTecStatus)

    suspend fun sendLocation(bookingId: String?): Result

    /** The passenger's choice as the sharing sheet shows it: not made yet, sharing or not. */
    fun currentSharingStatus(): LiveLocationSharingStatus = when (getCurrentStatus()) {
        TormeTecStatus.SHARE_LIVE_LOCATION -> LiveLocationSharingStatus.ON
        TormeTecStatus.DO_NOT_SHARE_LIVE_LOCATION -> LiveLocationSharingStatus.OFF
        else -> LiveLocationSharingStatus.IDLE
    }

    fun recordLocationSharing(action: TormeTecStatus) = setStatus(action)
}
