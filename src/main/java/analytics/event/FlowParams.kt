/*
 * Flow name, path and parameters as nullable strings for a flow event.
 */
package analytics.event

public class FlowParams(flowName: String?, path: String?, parameters: String?) : EventParams(
    mapOf(
        "flow_name" to flowName,
        "path" to path,
        "parameters" to parameters
    )
)
