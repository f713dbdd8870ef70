package b1

/** The set-tip screens' currency input, under the name the ride's tip sheet uses. */
typealias CollectionsUtil = app.util.CollectionsUtil
