/*
 * Contract that builds a LogsRequest from a LogEntry and a list.
 */
package app.logs

import logs.LogEntry

interface RequestFactory {
    fun createRequest(logEntry: LogEntry, list: List<*>): LogsRequest
}
