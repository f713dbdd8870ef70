/*
 * Pairs an address input field with an optional icon action and an address-set flag.
 */
package app.cell.model

import cellmodel.IconModel

data class AddressInputFieldModel(
    val inputFieldModel: InputFieldModel,
    val action: IconModel? = null,
    val isAddressSet: Boolean = false
)
