/*
 * Wraps clearing one text field as a no-argument callback that writes an empty string through the
 * view model.
 */
package app.customfields2

import domain2.DomainTextField

// Internal wrapper to clear CustomFieldTextModel field
internal class ClearValueLambda(private val viewModel: CustomFieldsViewModel, private val field: DomainTextField) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.updateFieldValue(field.id, "")
    }
}
