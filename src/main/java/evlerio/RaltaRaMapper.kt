/*
 * Declares mapping a TipType into an Outcome that wraps a list of tips.
 */
package evlerio

import result.Outcome
import tip.TipType

interface RaltaRaMapper {
    fun map(tipType: TipType): Outcome<List<app.tip4.Tip>>
}
