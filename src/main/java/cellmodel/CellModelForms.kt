package cellmodel

import androidx.compose.ui.unit.dp

// The cell and icon models in the form the delivery screens build them.

/** An icon shown in its own colours. */
fun IconModel(colorTintResId: Int) = IconModel(resourceId = colorTintResId)

/** A clickable icon (a toolbar's navigation icon). */
fun IconModel(icon: Int, onClick: () -> Unit) = IconModel(resourceId = icon, onClick = onClick)

/** A cell with a summary line (shown under the title, before the subtitle) and a leading icon. */
fun CellModel(
    title: String?,
    summary: String?,
    subtitle: String?,
    leadingIcon: IconModel?,
    onClick: (() -> Unit)?,
    contentDescription: String?,
) = CellModel(
    title = title,
    subtitle = listOfNotNull(summary, subtitle).joinToString("\n").ifEmpty { null },
    contentDescription = contentDescription,
    startIcon = leadingIcon,
    onClick = onClick,
)

/** An icon of [size] dp (the payment authorization's confirmation tick). */
fun IconModel(resId: Int, size: Float) = IconModel(resourceId = resId, size = size.dp)


/** A cell with a line of [text] after an icon (the payment method on the prebooking edit screen). */
fun CellModel(text: String?, iconModel: IconModel?) = CellModel(title = text, startIcon = iconModel)
