package app.injection.elnovia

// Dismiss callback that ignores the request, keeping the sheet open
object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
