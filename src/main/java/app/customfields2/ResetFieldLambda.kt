/*
 * Serves as a select field's suggestion-dismissal callback: it copies fieldItems, empties the
 * suggestions of the entry with this field's id while keeping its value, and posts the copy. The
 * copy is posted even when no select entry matches.
 */
package app.customfields2

import app.cell.model.CustomFieldSelectModel
import domain2.DomainSelectField

// Empties the suggestions of the select field
internal class ResetFieldLambda(private val viewModel: CustomFieldsViewModel, private val field: DomainSelectField) :
    Function0<Unit> {
    override fun invoke() {
        val id = field.id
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
    }
}
