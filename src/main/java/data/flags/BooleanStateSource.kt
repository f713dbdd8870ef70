package data.flags

import data.store.StateSource
import result.Outcome

/**
 * A yes/no state held in memory (false until written): whether the flight details were asked for the booking being made,
 * which the flight form writes once they are saved or skipped and the booking's flight check reads.
 */
class BooleanStateSource : StateSource<Boolean> {
    @Volatile
    private var state = false

    override fun getState(): Outcome<Boolean> = Outcome.SuccessOutcome(state)

    override suspend fun write(value: Boolean) {
        state = value
    }
}
