/*
 * Predicate contract that decides whether a given fare matches.
 */
package predicates

import fare2.Fare

interface ItemFilter {
    fun matches(fare: Fare): Boolean
}
