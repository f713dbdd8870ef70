/*
 * Adapts a two-argument text-value callback to updateFieldValue, keyed by this field's id and
 * ignoring the second argument.
 */
package app.customfields2

import domain2.DomainTextField

// Internal wrapper to update CustomFieldTextModel field
private class SetFieldValueLambda(private val viewModel: CustomFieldsViewModel, private val field: DomainTextField) :
    Function2<String, String?, Unit> {
    override fun invoke(value: String, p2: String?) {
        val id = field.id
        viewModel.updateFieldValue(id, value)
    }
}
