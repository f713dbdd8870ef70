/*
 * Contract for returning a capitalized form of a single word.
 */
package format

interface WordCapitalizer {

  fun capitalize(
    word: String
  ): String
}
