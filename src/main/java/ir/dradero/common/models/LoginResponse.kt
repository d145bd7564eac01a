/*
 * Pairs a success flag with login data, defaulting to false and an all-default LoginData.
 */
package ir.dradero.common.models

data class LoginResponse(
    val success: Boolean = false,
    val data: LoginData = LoginData()
)
