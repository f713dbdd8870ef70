package app.cell.model

/** An option cell as the ride actions build it: its icon, text, badge (none: a hidden one) and action. */
fun OptionCellModel(iconRes: Int, text: String, badge: BadgeModel?, action: () -> Unit) =
    OptionCellModel(resourceId = iconRes, text = text, badge = badge ?: BadgeModel(), onClick = action)
