/*
 * Contract for any object that can supply a piece of text on demand.
 */
package app.contract

interface TextProvider {

    fun getText(): String
}
