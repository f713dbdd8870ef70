/*
 * An interface with no members; it names a type and nothing more.
 */
package app.remote.geocoding

interface GeocodingApi
