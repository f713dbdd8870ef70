package app.eligibility

import domain2.DomainField
import domain2.DomainFields
import domain2.DomainSelectField
import domain2.DomainTextField

/** Custom fields are eligible when every required field has a value. */
class RequiredFieldsEligibilityChecker : EligibilityChecker {
    override fun isEligible(fields: DomainFields): Boolean = fields.fields.none { isRequired(it) && it.value.isNullOrBlank() }

    private fun isRequired(field: DomainField): Boolean = when (field) {
        is DomainSelectField -> field.isRequired
        is DomainTextField -> field.isRequired
    }
}
