/*
 * Turns a frequency into three timing periods, computed once at construction, and prints the
 * frequency by name in toString rather than as a number.
 */
package upload

import app.payments.UnitConversions

data class DataUploadConfiguration(val frequency: Int, val maxBatchesPerUploadJob: Int) {

    val periodMillis: Long
    val longPeriodMillis: Long
    val shortPeriodMillis: Long

    /**
     * A base duration of 200 gives periodMillis 200, longPeriodMillis 2000 and shortPeriodMillis
     * 1000, all multiplied as Long values.
     */
    init {
        val animationDuration = UnitConversions.getAnimationDuration(frequency).toLong()
        periodMillis = 1 * animationDuration
        longPeriodMillis = 10 * animationDuration
        shortPeriodMillis = 5 * animationDuration
    }

    override fun toString(): String {
        val sb = StringBuilder("DataUploadConfiguration(frequency=")
        sb.append(UnitConversions.frequencyName(frequency))
        sb.append(", maxBatchesPerUploadJob=")
        sb.append(maxBatchesPerUploadJob)
        sb.append(")")

        return sb.toString()
    }
}
