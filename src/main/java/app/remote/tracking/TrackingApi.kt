/*
 * An interface without members, so it acts only as a type.
 */
package app.remote.tracking

interface TrackingApi
