/*
 * Contract for rendering an optional integer percentage as display text.
 */
package format

interface PercentageFormatter {
  fun formatPercentage(
    percentage: Int?
  ): String
}
