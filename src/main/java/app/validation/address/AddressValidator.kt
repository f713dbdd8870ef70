/*
 * An empty class with no members or state.
 */
package app.validation.address

class AddressValidator
