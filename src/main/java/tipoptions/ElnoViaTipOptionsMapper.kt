package tipoptions

/** The tips offered during the ride for the booking's tip kind: the same values as the default tip's (no tip, then res/values/integers_tips.xml). */
typealias ElnoViaTipOptionsMapper = DefaultTipOptionsMapper
