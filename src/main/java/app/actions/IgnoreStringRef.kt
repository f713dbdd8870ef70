/*
 * Singleton suspending String callback that ignores its argument and does nothing.
 */
package app.actions

internal object IgnoreStringRef : suspend (String) -> Unit {
  override suspend fun invoke(p1: String) {}
}
