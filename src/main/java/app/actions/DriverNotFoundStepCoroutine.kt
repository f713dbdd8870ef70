/*
 * Suspending no-argument callback whose invocation does nothing and returns immediately.
 */
package app.actions

class DriverNotFoundStepCoroutine : suspend () -> Unit {
  override suspend fun invoke() {}
}
