/*
 * Wraps the list of form fields built from one fetch.
 */
package domain2

data class DomainFields(val fields: List<DomainField>)
