package app.actions

internal class DriverNotFoundStepCoroutine : suspend () -> Unit {
  override suspend fun invoke() {}
}
