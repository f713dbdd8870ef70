package tip

/** The tips menu's navigator under the name the tip screens' action references bind. */
typealias CustomTipCoordinator = app.tipsnav.TipsNavigator
