/*
 * After a close or reopen call, reloads that ticket's detail and ignores the response body.
 */
package ir.dradero.common.support

import com.google.gson.JsonObject

import kotlin.Unit

internal class SupportStatusToggleDone(private val activity: SupportActivity, private val id: Long) : (JsonObject) -> Unit {
    override fun invoke(result: JsonObject) = activity.detail(id)
}
