/*
 * Pairs a numeric code with a message; JSON keys match these property names.
 */
package ir.dradero.common.models

data class OtpResponse(
    val code: Int,
    val message: String
)
