/*
 * Three constants, INFO, WARNING and ERROR, whose ordinals run 0 to 2 in that order.
 */
package rallanor

enum class DomainRallaNorType {
    INFO,
    WARNING,
    ERROR,
}
