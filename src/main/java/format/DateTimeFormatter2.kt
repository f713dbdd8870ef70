/*
 * Contract for turning a ZonedDateTime into display text; implementations choose the pattern.
 */
package format

import java.time.ZonedDateTime

interface DateTimeFormatter2 {
  fun formatDateTime(
      dateTime: ZonedDateTime
  ): String
}
