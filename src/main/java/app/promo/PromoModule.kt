/*
 * An empty class: no members and no constructor parameters.
 */
package app.promo

class PromoModule
