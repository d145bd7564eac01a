package ir.dradero.common.support

import ir.dradero.common.utils.shared

/**
 * Supplies the stored authorization token; yields an empty string when the key is absent.
 */
internal class SupportApiToken(private val activity: SupportActivity) : () -> String {
    override fun invoke(): String = activity.shared.getString("authorization_token", "").orEmpty()
}
