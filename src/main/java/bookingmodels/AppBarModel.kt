package bookingmodels

/** A screen's top bar: its [title] and the back arrow's action, if it has one. */
data class AppBarModel(
    val title: String = "",
    val onBack: (() -> Unit)? = null,
)
