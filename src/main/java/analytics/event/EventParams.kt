/*
 * Event parameters as a name-to-value map that each sink copies into its own format.
 */
package analytics.event

public open class EventParams(
    public val params: Map<String, Any?>,
)
