// Stand-in for Crisp's chat screen: a plain page that names the configured chat and user, since
// the chat service itself is not part of this build.
package im.crisp.client

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = listOfNotNull("Chat: ${Crisp.websiteId}", Crisp.userNickname, Crisp.userPhone).joinToString("\n")
        })
    }
}
