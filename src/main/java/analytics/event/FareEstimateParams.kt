/*
 * Fare estimate parameters under fare_estimator_ keys; amount and ETA are Ints and min and max are
 * Doubles, so FirebaseAnalyticsSink stores them with putInt and putDouble, and skips any null
 * entry.
 */
package analytics.event

public class FareEstimateParams(
    fareEstimateAmount: Int?,
    fareEstimateType: String?,
    paymentType: String?,
    averageEtaValue: Int?,
    fareEstimateMin: Double?,
    fareEstimateMax: Double?,
    promoCode: String?,
    vehicleType: String?,
    vias: Int,
) : EventParams(
    mapOf(
        "fare_estimator_amount" to fareEstimateAmount,
        "fare_estimator_type" to fareEstimateType,
        "payment_type" to paymentType,
        "average_eta_value" to averageEtaValue,
        "fare_estimator_min" to fareEstimateMin,
        "fare_estimator_max" to fareEstimateMax,
        "vehicle_type" to vehicleType,
        "promo_code" to promoCode,
        "vias" to vias
    )
)
