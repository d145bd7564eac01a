/*
 * Carries the nullable msg text nested inside a phone-update reply.
 */
package ir.dradero.common.models

data class UpdatePhoneData(
    val msg: String?
)
