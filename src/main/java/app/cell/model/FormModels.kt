package app.cell.model

import cellmodel.IconModel

/** A button in the form the delivery screens build it (its text). */
fun PrimaryButtonModel(text: String, isLoading: Boolean = false, onClick: () -> Unit) =
    PrimaryButtonModel(title = text, isLoading = isLoading, onClick = onClick)

/** A toolbar with its navigation icon. */
fun ToolbarModel(title: String?, navigationIcon: IconModel?) = ToolbarModel(title = title, toolbarNavigationIconModel = navigationIcon)

/** A button model as the prebooking edit screen writes its initial ones: [text] and its [action]. */
fun PrimaryButtonModel(text: String, action: () -> Unit) = PrimaryButtonModel(title = text, onClick = action)

/** An empty address field (the edit prebooking screen's initial one). */
fun AddressInputFieldModel() = AddressInputFieldModel(inputFieldModel = InputFieldModel())

/** A button model as the ride's tip sheet writes its default: title, subtitle, loading and enabled, and its action. */
fun PrimaryButtonModel(title: String, subtitle: String?, isLoading: Boolean, isEnabled: Boolean, onClick: () -> Unit) =
    PrimaryButtonModel(title = title, subtitle = subtitle, isLoading = isLoading, isEnabled = isEnabled, isVisible = true, onClick = onClick)
