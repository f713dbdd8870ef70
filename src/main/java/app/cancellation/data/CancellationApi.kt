/*
 * A marker interface with no members, used as CancellationNetworkDataSource's client type
 * argument.
 */
package app.cancellation.data

interface CancellationApi
