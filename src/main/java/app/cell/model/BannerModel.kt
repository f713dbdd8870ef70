/*
 * Pairs a general cell model with a banner type value.
 */
package app.cell.model

import cellmodel.CellModel

data class BannerModel(
    val cellModel: CellModel,
    val bannerType: BannerType
)
