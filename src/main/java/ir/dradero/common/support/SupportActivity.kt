/*
 * Shows the signed-in user's support tickets on screens built in code: a header with "my tickets"
 * and "new ticket" buttons, a status line, and a content column inside a ScrollView. Each screen
 * change goes list, detail or newTicket, then load, which saves typed drafts, clears the column
 * and calls request. request numbers the call with revision and launches performRequest, whose
 * answer is passed to showList, showDetail or showForm. onCreate must run before any load, since
 * status and content are set there.
 */
package ir.dradero.common.support

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import ir.dradero.common.bases.DradeRoActivity
import ir.dradero.common.downloads.DownloadTheme
import ir.dradero.common.downloads.themedText
import ir.dradero.common.utils.DownloadActions
import ir.dradero.common_resource.R
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The support tickets of the signed-in user: the list by pages, one ticket with its messages, and
 * the new-ticket form. Views are built in code, like DownloadsActivity; the handlers beside it act
 * on this state.
 */
class SupportActivity : DradeRoActivity() {
    val api = SupportClient(SupportApiToken(this))

    // What is shown ("list", "detail" or "new"), so a retry repeats it.
    var screen = "list"
    /**
     * Id of the ticket last opened through detail; it stays 0 until one is opened.
     */
    var ticketId = 0L
    /**
     * The page last asked for or, once an answer arrives, the page the server reported; list keeps
     * it at least 1.
     */
    var page = 1

    // Bumped by each request; an answer to an older one is dropped.
    var revision = 0
    var busy = false
    var mutationUncertain = false

    lateinit var status: TextView
    /**
     * The column that each screen fills: load empties it, add appends to it and enableForm walks
     * it.
     */
    private lateinit var content: LinearLayout
    /**
     * These point only at inputs of the current screen; load nulls them so saveDrafts never reads
     * views that were removed.
     */
    var titleInput: EditText? = null
    var contentInput: EditText? = null
    var replyInput: EditText? = null
    /**
     * Typed text kept across screen changes and put back into the inputs when a screen is rebuilt.
     */
    var titleDraft = ""
    var contentDraft = ""
    var replyDraft = ""
    /**
     * The chosen priority key; when it is empty or not among the answer's priorities, showForm
     * selects the first one.
     */
    var priority = ""
    /**
     * The chosen product id; if no product in the answer has this id, the product button keeps its
     * default label.
     */
    var product = 0L

    // Sent with each write, so that the server stores a repeated send only once.
    var requestId = UUID.randomUUID().toString()
    /**
     * Replies have their own key, so a reply and a new ticket never share one.
     */
    var replyRequestId = UUID.randomUUID().toString()
    var lastCreatePayload = ""
    var lastReplyPayload = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = dp(16)
        status = themedText("", 13f, R.attr.dradero_muted)
        content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val header = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Width 0 with weight 1 lets the title take the spare width and pushes both buttons to
            // the end of the row.
            addView(themedText("پشتیبانی", 20f, R.attr.dradero_text), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // Reloads the current page rather than page 1.
            addView(button("تیکت‌های من") { list(page) })
            addView(button("تیکت تازه") { newTicket() })
        }
        setContentView(ScrollView(this).apply {
            setBackgroundColor(DownloadTheme.color(this@SupportActivity, R.attr.dradero_background))
            addView(LinearLayout(this@SupportActivity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
                addView(header); addView(status); addView(content)
            })
        })
        list(1)
    }

    override fun onDestroy() {
        api.cancel()
        super.onDestroy()
    }

    /**
     * A page of 0 or -3 becomes 1; the lambda reads this.page, the clamped value, not the raw
     * parameter.
     */
    fun list(page: Int) {
        this.page = page.coerceAtLeast(1)
        load("list", { api.call("list", page = this.page) }) { showList(it) }
    }

    fun detail(id: Long) {
        ticketId = id
        load("detail", { api.call("list", id) }) { showDetail(it) }
    }

    // Every list answer carries the form's products and priorities; with an id, the ticket.
    fun newTicket() = load("new", { api.call("list") }) { showForm(it) }

    fun request(isMutation: Boolean, send: suspend () -> JsonObject, done: (JsonObject) -> Unit) {
        // The number is taken before the launch, so this call is numbered higher than any call
        // started before it.
        val current = ++revision
        busy = true
        // Only writes lock the form: every view in content is disabled, so it cannot be edited or
        // sent again while waiting. Reads leave the form as it is.
        if (isMutation) enableForm(false)
        status.text = "صبر کن…"
        lifecycleScope.launch { performRequest(send, current, isMutation, done) }
    }

    fun saveDrafts() {
        // An input that is null leaves its draft untouched, so leaving the detail screen does not
        // wipe the saved title or message.
        titleInput?.let { titleDraft = it.text.toString() }
        contentInput?.let { contentDraft = it.text.toString() }
        replyInput?.let { replyDraft = it.text.toString() }
    }

    fun enableForm(enabled: Boolean) {
        // Sets the flag on the view and, recursively, on every child of each group below it. The
        // header buttons lie outside content and stay usable.
        fun walk(view: View) {
            view.isEnabled = enabled
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { walk(group.getChildAt(it)) } }
        }
        walk(content)
    }

    fun add(view: View) = content.addView(view)

    fun button(label: String, click: () -> Unit) = Button(this).apply {
        text = label
        DownloadTheme.button(this)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = dp(8); topMargin = dp(8) }
        setOnClickListener { click() }
    }

    /** Keeps the drafts, empties the screen and reads what [name] shows. */
    private fun load(name: String, send: suspend () -> JsonObject, done: (JsonObject) -> Unit) {
        // Drafts are read before the views are removed; in the other order the typed text would be
        // lost.
        saveDrafts()
        screen = name
        titleInput = null; contentInput = null; replyInput = null
        content.removeAllViews()
        request(false, send, done)
    }

    private fun showList(data: JsonObject) {
        val tickets = data.getAsJsonArray("tickets").map { it.asJsonObject }
        if (tickets.isEmpty()) add(themedText("هنوز تیکتی نداری", 14f, R.attr.dradero_muted))
        tickets.forEach { ticket ->
            add(button("${ticket.get("title").asString}\n${state(ticket)} · ${ticket.get("replies").asInt} پاسخ",
                SupportTicketOpened(this, ticket.get("id").asLong)))
        }
        // The server's page replaces the requested one, so the pager and the "my tickets" button
        // use what the server reported.
        page = data.get("page").asInt
        val pages = data.get("pages").asInt
        add(LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            // "Previous" appears only above page 1 and "next" only below the last page: page 1 of
            // 1 shows neither, page 2 of 3 shows both.
            if (page > 1) addView(button("قبلی", SupportPreviousPage(this@SupportActivity)))
            addView(themedText("صفحهٔ $page از $pages", 13f, R.attr.dradero_muted))
            if (page < pages) addView(button("بعدی", SupportNextPage(this@SupportActivity)))
        })
    }

    private fun showDetail(data: JsonObject) {
        val ticket = data.getAsJsonObject("ticket")
        val id = ticket.get("id").asLong
        // Only the exact status "closed" counts as closed; any other value is treated as open.
        val closed = ticket.get("status").asString == "closed"
        add(themedText(ticket.get("title").asString, 18f, R.attr.dradero_text))
        add(themedText(state(ticket), 13f, R.attr.dradero_muted))
        ticket.getAsJsonArray("messages").map { it.asJsonObject }.forEach { message ->
            add(themedText(message.get("author").asString, 12f, R.attr.dradero_muted).apply { setPadding(0, dp(12), 0, 0) })
            add(themedText(message.get("content").asString, 15f, R.attr.dradero_text))
        }
        // Replies can be written only to open tickets; a closed one shows just the reload and
        // reopen buttons.
        if (!closed) {
            replyInput = input("متن پاسخ", replyDraft).also(::add)
            add(button("ارسال پاسخ", SupportReplyAction(this, id)))
        }
        add(LinearLayout(this).apply {
            addView(button("تازه‌سازی", SupportDetailReload(this@SupportActivity, id)))
            addView(button(if (closed) "بازکردن تیکت" else "بستن تیکت", SupportStatusToggleAction(this@SupportActivity, closed, id)))
        })
    }

    private fun showForm(data: JsonObject) {
        val products = data.getAsJsonArray("products").map { it.asJsonObject }
        val priorities = data.getAsJsonArray("priorities").map { it.asString }
        val names = data.getAsJsonArray("priority_names").map { it.asString }
        titleInput = input("موضوع", titleDraft).also(::add)
        contentInput = input("متن پیام", contentDraft).also(::add)
        // The priority and product buttons show the choice; the buttons under them make it.
        val priorityButton = button("", SupportPriorityButtonNoop).also(::add)
        val pickPriority = SupportPrioritySelected(this, priorities, priorityButton, names)
        // indexOf gives -1 for an empty or unknown priority, which becomes 0, so the first
        // priority is selected; the key of the third entry gives 2.
        pickPriority(priorities.indexOf(priority).coerceAtLeast(0))
        // One button per display name; its index i is what pickPriority receives.
        add(LinearLayout(this).apply { names.forEachIndexed { i, name -> addView(button(name) { pickPriority(i) }) } })
        if (products.isNotEmpty()) {
            val chosen = products.firstOrNull { it.get("id").asLong == product }
            val productButton = button(chosen?.get("title")?.asString ?: "موضوع پشتیبانی", NewTicketProductAction).also(::add)
            val pickProduct = SupportProductSelected(this, products, productButton)
            add(LinearLayout(this).apply {
                products.forEachIndexed { i, item -> addView(button(item.get("title").asString) { pickProduct(i) }) }
            })
        }
        add(button("ثبت تیکت", SupportCreateTicketAction(this, data, products)))
    }

    private fun state(ticket: JsonObject) = if (ticket.get("status").asString == "closed") "بسته" else "باز"

    private fun input(hint: String, value: String) = EditText(this).apply {
        this.hint = hint
        setText(value)
        setTextColor(DownloadTheme.color(this@SupportActivity, R.attr.dradero_text))
        setHintTextColor(DownloadTheme.color(this@SupportActivity, R.attr.dradero_muted))
    }

    /**
     * Truncates toward zero: at density 2.625, dp(12) is 31.5 and becomes 31, while dp(16) is
     * exactly 42.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    companion object {
        fun launch(context: Context) = DownloadActions.start(context, SupportActivity::class.java)
    }
}
