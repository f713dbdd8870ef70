package app.actions

internal object IgnoreStringRef : (String) -> Unit {
  override fun invoke(p1: String) {}
}
