package app.promocode

import data.store.DataStore
import result.Outcome

/** Whether the promo code option shows on the offer screen. */
class PromoCodeVisibility : DataStore<Boolean> {
    private var visible = true

    override suspend fun read(): Outcome<Boolean> = Outcome.SuccessOutcome(visible)

    override suspend fun write(value: Boolean) {
        visible = value
    }
}
