/*
 * Holds a button label, a primary flag and an optional click callback.
 */
package app.ui

data class CustomBottomSheetAction(
    val buttonText: String,
    val primaryAction: Boolean,
    val action: kotlin.jvm.functions.Function0<kotlin.Unit>?
)
