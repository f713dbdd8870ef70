package tipoptions

import android.app.Application
import app.tip4.Tip
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.fleetcars.R
import evlerio.RaltaRaMapper
import result.Outcome
import tip.TipType

/**
 * The default tips offered for a tip kind: no tip and the values res/values/integers_tips.xml lists
 * (percentages, or amounts in the currency).
 */
class DefaultTipOptionsMapper(private val application: Application) : RaltaRaMapper {

    override fun map(tipType: TipType): Outcome<List<Tip>> {
        val values = when (tipType) {
            TipType.PERCENTAGE -> application.resources.getIntArray(R.array.default_tip_percentages)
            TipType.CURRENCY -> application.resources.getIntArray(R.array.default_tip_amounts)
            TipType.UNKNOWN -> IntArray(0)
        }
        return Outcome.SuccessOutcome((listOf(0) + values.toList()).map { Tip(DomainMonetaryAmount(tipType, it.toDouble())) })
    }
}
