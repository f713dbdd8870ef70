/*
 * Serves as a select field's focus callback, where p1 is the focus flag and the tag p2 is not
 * used. On focus loss it empties this field's suggestions in a posted copy of fieldItems, as
 * ResetFieldLambda does. On focus gain it defers to clearFieldSelection, which refills suggestions
 * only when the value is blank.
 */
package app.customfields2

import app.cell.model.CustomFieldSelectModel
import domain2.DomainSelectField

// Empties the select field's suggestions when the flag is false, otherwise restores them
internal class FieldUpdateLambda(private val viewModel: CustomFieldsViewModel, private val field: DomainSelectField) :
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        val id = field.id

        // Losing focus keeps the chosen value; only the suggestions of the matching select entry
        // are cleared.
        if (!p1) {
            val newList = viewModel.fieldItems.value?.toMutableList()
            val index = viewModel.fieldItems.value
                ?.indexOfFirst { it.id == id }
                ?.takeIf { it != -1 }

            if (index != null) {
                val target = newList?.get(index) as? CustomFieldSelectModel
                val updated = target?.copy(
                    inputFieldModel = target.inputFieldModel.copy(
                        suggestions = emptyList()
                    )
                )

                if (updated != null)
                    newList?.set(index, updated)
            }

            viewModel.fieldItems.postValue(newList)
        } else {
            viewModel.clearFieldSelection(id)
        }
    }
}
