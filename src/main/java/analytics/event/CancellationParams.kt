/*
 * Cancellation reason and optional free text, keyed as cancellation_reason and cancellation_text.
 */
package analytics.event

public class CancellationParams(cancellationReason: String, cancellationText: String?) :
    EventParams(
        mapOf(
            "cancellation_reason" to cancellationReason,
            "cancellation_text" to cancellationText
        )
    )
