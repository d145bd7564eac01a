/*
 * Keeps a single shared instance of payment URL builders; create must run before requireInstance,
 * which otherwise throws, and only the first create call takes effect.
 */
package com.zalrodor.provider.mpg

internal class APIs private constructor(private var baseUrl: String, val harim: String) {

    companion object {
        private var instance: APIs? = null

        internal val requireInstance: APIs
            get() = instance!!

        fun create(endpoint: String, harim: String) {
            if (instance == null)
                instance = APIs(endpoint, harim)
        }
    }

    /**
     * A base "B" and token "ab" give "Btoken/ab.json".
     */
    val tokenUrl: (String) -> String =
        { token: String -> "$baseUrl${"token/".plus(token)}.json" }
    val payUrl: () -> String = { "$baseUrl${"pay"}.json" }
    val cardsUrl: (String) -> String =
        { "https://next.payment.example/pg/getCards/byAuthority.json?authority=$it" }
}
