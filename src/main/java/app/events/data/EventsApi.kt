/*
 * An interface with no members, used as the type parameter of the events NetworkClient.
 */
package app.events.data

interface EventsApi
