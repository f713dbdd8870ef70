/*
 * An Exception carrying only a message, used for pricing errors.
 */
package error

class PricingException(message: String) : Exception(message)
