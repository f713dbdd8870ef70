/*
 * Declares a yes-or-no eligibility test over a DomainFields value.
 */
package app.eligibility

import domain2.DomainFields

interface EligibilityChecker {
    fun isEligible(fields: DomainFields): Boolean
}
