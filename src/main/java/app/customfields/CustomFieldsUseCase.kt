/*
 * Contract for loading custom fields, which may succeed with null fields.
 */
package app.customfields

import domain2.DomainFields
import result.Outcome

interface CustomFieldsUseCase {
    suspend fun fetchFields(): Outcome<DomainFields?>
}
