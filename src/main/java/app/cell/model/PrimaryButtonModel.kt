/*
 * Only title and onClick are required; the defaults are enabled, visible and not loading.
 */
package app.cell.model

data class PrimaryButtonModel(
    val title: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit,
)
