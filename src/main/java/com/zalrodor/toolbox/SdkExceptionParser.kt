/*
 * Turns a throwable into a localized message that is kept on the parser, and parse returns the
 * parser itself so callers can read zalroDorLocalMessage, messages and type afterwards. For an
 * HttpException, the message is read as JSON, the meta object's error_message array and error_type
 * string are stored, and the first message (or else the type) picks a string resource named
 * zp_sdk_error_ plus that key. Any other throwable keeps its own message. A missing resource, JSON
 * that cannot be read or a null throwable message falls back to the unknown-error string.
 */
package com.zalrodor.toolbox

import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.zalrodor.provider.R
import com.zalrodor.provider.core.ZalroDorCoreProvider
import com.zalrodor.provider.core.network.responses.HttpException
import com.zalrodor.provider.core.repository.IExceptionParser
import com.zalrodor.provider.core.view.getIdentifierOfResource

class SdkExceptionParser : IExceptionParser {

    var messages: Array<String>? = null
        private set
    var type: String? = null
        private set

    private var localizationMessage: String? = null
    override val zalroDorLocalMessage: String? get() = localizationMessage

    override fun parse(throwable: Throwable?): SdkExceptionParser {
        // The context comes from a weak reference and is null once that reference has been
        // cleared.
        val context = ZalroDorCoreProvider.weakReference?.get()
        val defaultMessage = context?.getString(R.string.zp_sdk_error_unknown).toString()
        when (throwable) {
            is HttpException -> {
                // The exception message must be a JSON object with a "meta" object; anything else
                // gives the default message.
                val meta = try {
                    val jsonElement = JsonParser.parseString(throwable.message)
                    jsonElement.asJsonObject.get("meta").asJsonObject
                } catch (e: Exception) {
                    localizationMessage = defaultMessage
                    return this
                }
                // A missing or JSON-null error_message leaves messages null; otherwise each array
                // element is read as a string.
                messages = meta.get("error_message").takeIf { it !is JsonNull }?.asJsonArray?.map {
                    it.asString
                }?.toTypedArray()
                type = meta.get("error_type").asString
                // Only the first message is used; an empty array falls back to the type.
                val key = messages?.firstOrNull() ?: type
                // For example, a first message of invalid_token gives the resource name
                // zp_sdk_error_invalid_token.
                val resKey = "zp_sdk_error_${key}"

                val resource = context!!.getIdentifierOfResource(resKey, "string")
                // A resource id of 0 is treated as no matching string, so the default message is
                // used.
                localizationMessage = when {
                    resource != 0 -> context.getString(resource)
                    else -> defaultMessage
                }
            }
            else -> localizationMessage = throwable?.message ?: defaultMessage
        }
        return this
    }
}
