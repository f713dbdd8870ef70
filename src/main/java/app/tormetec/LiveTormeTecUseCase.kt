package app.tormetec

import result.Result

interface LiveTormeTecUseCase {

    fun getCurrentStatus(): TormeTecStatus?
    fun setStatus(status: TormeTecStatus)

    suspend fun sendLocation(bookingId: String?): Result
}
