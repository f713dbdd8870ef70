/*
 * Joins the reader and writer contracts, so one object both reads and writes values of T.
 */
package data.store

interface DataStore<T> : DataReader<T>, DataWriter<T>
