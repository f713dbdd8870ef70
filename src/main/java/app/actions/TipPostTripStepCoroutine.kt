package app.actions

/** No-op lambda suspend (String) -> Unit */
class TipPostTripStepCoroutine : suspend (String) -> Unit {
    override suspend operator fun invoke(p1: String) {
    }
}
