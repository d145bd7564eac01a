/*
 * Pairs an optional row and an optional movie with a see-all flag that defaults to true.
 */
package ir.dradero.common.utils

import ir.dradero.common.models.Movie
import ir.dradero.common.models.NormalRow

data class HomeData(
    val rowPost: NormalRow?,
    val vipPost: Movie?,
    val haveSeeAll: Boolean = true,
)
