package app.actions

import app.selritec.TripDetailsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: TripDetailsViewModel::onFlightInfoUpdated */
class FlightInfoUpdatedRef2(
    boundReceiver: TripDetailsViewModel
) : FunctionReference(
    0,
    boundReceiver,
    TripDetailsViewModel::class.java,
    "onFlightInfoUpdated",
    "onFlightInfoUpdated()V"
),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as TripDetailsViewModel).onFlightInfoUpdated()
    }
}
