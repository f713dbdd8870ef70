/*
 * Declares an empty class with no state or members.
 */
package app.phone.validation

class PhoneValidator
