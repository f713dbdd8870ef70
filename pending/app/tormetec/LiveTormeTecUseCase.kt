package app.tormetec

import app.result.Result

internal interface LiveTormeTecUseCase {

    fun getCurrentStatus(): TormeTecStatus?
    fun setStatus(status: TormeTecStatus)

    suspend fun sendLocation(bookingId: String?): Result
}
