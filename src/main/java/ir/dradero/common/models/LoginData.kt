/*
 * Holds login result fields; user id and token fields default to empty strings, other text fields
 * to null.
 */
package ir.dradero.common.models

data class LoginData(
    val code: String? = null,
    val msg: String? = null,
    val message: String? = null,
    val user_id: String = "",
    val access_token: String = "",
    val token_type: String = "",
    val name: String? = null,
    val display_name: String? = null,
)
