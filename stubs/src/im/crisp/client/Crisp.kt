// Stand-in for Crisp's chat SDK (im.crisp:crisp-sdk), which no registry here serves: it keeps the
// website id and the user's details that the app hands it, and sends nothing anywhere.
package im.crisp.client

import android.content.Context

object Crisp {
    var websiteId: String? = null
        private set
    var userPhone: String? = null
        private set
    var userNickname: String? = null
        private set

    @JvmStatic
    fun configure(context: Context, websiteId: String) {
        this.websiteId = websiteId
    }

    @JvmStatic
    fun setUserPhone(phone: String) {
        userPhone = phone
    }

    @JvmStatic
    fun setUserNickname(nickname: String) {
        userNickname = nickname
    }
}
