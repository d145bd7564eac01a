package com.zalrodor.provider.core.repository

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

@Deprecated("Deprecated")
open class ZException : Exception() {
    val code: Int = -100

    @SerializedName("error_type")
    val type: String = "unknown"

    @SerializedName("error_message")
    override val message: String = "unknown error"


    /**
     * Return The Locale error message if there was some
     */
    var localizationMessage: String = ""
        get() {
            // If empty, this falls back to message and stores it in the field.
            if (field.isEmpty())
                field = message
            return field
        }


    companion object {
        fun buildThrowable(body: String?): ZException {
            if (!body.isNullOrEmpty()) {
                // A body that is not a JSON object, such as an HTML error page, gives the defaults.
                var obj = try { JSONObject(body) } catch (e: JSONException) { return ZException() }
                // Error fields may sit under "meta", so {"meta":{"error_type":"x"}} is unwrapped
                // first.
                if (obj.has("meta"))
                    obj = obj.getJSONObject("meta")

                val gson = GsonBuilder().create()
                return gson.fromJson(obj.toString(), ZException::class.java)
            }
            // A null or empty body gives the defaults, type "unknown" and message "unknown error".
            return ZException()
        }
    }
}
