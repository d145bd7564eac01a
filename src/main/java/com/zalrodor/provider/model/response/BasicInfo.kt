/*
 * Gson-mapped user profile with identity fields, cards and purses. The cards and purses getters
 * return a freshly filtered array on every read, never the stored one.
 */
package com.zalrodor.provider.model.response

import com.google.gson.annotations.SerializedName
import com.zalrodor.provider.core.model.Model

internal class BasicInfo : Model() {

    class Card {
        private lateinit var status: String
        /**
         * The lambda reads status on each call, so calling it before status is set throws.
         */
        var isActive: () -> Boolean = { status == "Active" }

        class Issuer {
            lateinit var slug: String
            lateinit var name: String
        }

        var pan = ""
        lateinit var issuer: Issuer

        @SerializedName("is_legal")
        var isLegal = false

        @SerializedName("entity_id")
        lateinit var entityID: String
    }

    class Purse {
        /**
         * The default of -1 stays when the payload carries no value.
         */
        var balance = -1L
        lateinit var name: String
        @SerializedName("purse")
        var id = -1
    }



    var username: String? = null
    lateinit var mobile: String
    lateinit var name: String
    lateinit var avatar: String

    @SerializedName("public_id")
    lateinit var publicID: String

    // Only active, non-legal cards are exposed
    var cards: Array<BasicInfo.Card>? = null
        get() = field?.filter {
            // E.g. an active legal card and an inactive personal card are both dropped.
            !it.isLegal && it.isActive()
        }?.toTypedArray()


    // Purse with id 99 is excluded
    var purses: Array<BasicInfo.Purse>? = null
        get() = field?.filterNot {
            // Filtering on id means a purse keeping the default -1 stays in the list.
            it.id == 99
        }?.toTypedArray()
}
