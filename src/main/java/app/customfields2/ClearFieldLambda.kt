/*
 * Serves as a select field's clear callback: it copies fieldItems, gives the entry with this
 * field's id an empty value and no suggestions, and posts the copy. Other entries are left as they
 * are. If no entry matches, or the entry is not a select model, the list is posted unchanged.
 */
package app.customfields2

import androidx.lifecycle.viewModelScope
import app.cell.model.CustomFieldSelectModel
import domain2.DomainSelectField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Clears the select field's value and suggestions, then restores the suggestions after a short delay
internal class ClearFieldLambda(private val viewModel: CustomFieldsViewModel, private val field: DomainSelectField) :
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
                    value = "",
                    suggestions = emptyList()
                )
            )

            if (updated != null)
                newList?.set(index, updated)
        }

        viewModel.fieldItems.postValue(newList)

        // The 100 ms wait gives the posted list time to reach fieldItems, because
        // clearFieldSelection reads fieldItems.value and refills suggestions only while the value
        // is blank.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            delay(100L)
            viewModel.clearFieldSelection(id)
        }
    }
}
