/*
 * Makes the create API call with the prepared fields and returns the server's JSON response.
 */
package ir.dradero.common.support

import com.google.gson.JsonObject

internal class SupportCreateTicketSend(private val activity: SupportActivity, private val fields: Map<String, String>) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = activity.api.call("create", fields = fields)
}
