package app.customfields.data

/**
 * Empty interface used as the network client's type parameter.
 */
interface CustomFieldsApi
