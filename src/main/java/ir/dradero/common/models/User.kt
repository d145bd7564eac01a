package ir.dradero.common.models

/**
 * A WordPress user as wp/v2/users lists it.
 */
data class User(
    val id: Int = 0,
    val name: String = "",
)
