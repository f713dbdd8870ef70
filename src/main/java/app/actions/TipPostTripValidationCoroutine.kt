package app.actions

/** No-op lambda suspend () -> Unit */
class TipPostTripValidationCoroutine : suspend () -> Unit {
    override suspend operator fun invoke() {
    }
}
