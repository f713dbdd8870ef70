/*
 * Declares an empty singleton object with no members at all.
 */
package app.pairing.finalization

object DefaultInstanceHolder
