/*
 * Empty interface used as the type argument of the delivery network client.
 */
package app.delivery.data

interface DeliveryApi
