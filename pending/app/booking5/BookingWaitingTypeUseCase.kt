package app.booking5

import domain.WaitingType
import result.Outcome

internal interface BookingWaitingTypeUseCase {
    suspend fun getWaitingType(): Outcome<WaitingType>
}
