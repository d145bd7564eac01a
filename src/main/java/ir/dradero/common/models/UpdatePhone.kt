/*
 * Parses a phone-update reply into a success flag and optional nested data.
 */
package ir.dradero.common.models

data class UpdatePhone(
    val success: Boolean,
    val data: UpdatePhoneData? = null
)
