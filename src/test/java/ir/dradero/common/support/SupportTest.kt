/*
 * Exercises SupportActivity end to end against the support API served by StubServer, signed in as
 * the user seeded there. Before each test a bearer token is fetched with a raw HttpURLConnection
 * call. signIn writes that token with the session keys into the app's preferences, and open starts
 * the activity from the intent SupportActivity.launch produces. The UI helpers find views by label
 * prefix or by hint, and await polls until the activity is not busy and a label is visible. The
 * last test places a local HttpServer between the app and StubServer to drop an answer after the
 * POST was stored.
 */
package ir.dradero.common.support

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import ir.dradero.common.utils.getShared
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.launch
import ir.dradero.testing.texts
import ir.dradero.testing.views
import ir.dradero.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder

/** The support screen against the stand-in's support API, signed in as the seeded user. */
class SupportTest : StubTest() {
    private lateinit var token: String

    @Before
    fun token() {
        // Logs in as the seeded user. data.access_token becomes the bearer token for the test's
        // direct calls and for the app's stored session.
        token = http("wp-json/digits/v1/login_user", form = mapOf("user" to "9120000000", "countrycode" to "+98", "password" to "sample-pass"))
            .getAsJsonObject("data").get("access_token").asString
    }

    /** A call to the stand-in; with [form] a form POST. */
    private fun http(path: String, auth: String? = null, form: Map<String, String>? = null): JsonObject {
        // Without form the connection sends a GET. Setting doOutput and writing a body makes
        // HttpURLConnection send a POST instead.
        val connection = URL(StubServer.url + path).openConnection() as HttpURLConnection
        auth?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        form?.let { fields ->
            connection.doOutput = true
            // Only the values are URL-encoded; the keys are written as they are.
            connection.outputStream.use { out -> out.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray()) }
        }
        // For an error status, inputStream throws, so a failed helper call ends the test instead
        // of returning JSON.
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * The action goes in the support_action query. Extra parameters ride in the same string after
     * an ampersand, as in reply&ticket_id=.
     */
    private fun support(query: String, form: Map<String, String>? = null) = http("support/api2/?support_action=$query", token, form)
    private fun create(title: String, content: String = "متن $title") =
        support("create", mapOf("title" to title, "content" to content, "priority" to "low", "product_id" to "1")).get("ticket_id").asLong
    /**
     * total is the server's count of tickets. The tests compare it before and after an action to
     * count what was stored.
     */
    private fun total() = support("list").get("total").asInt

    /** Stores the session as AuthViewModel.saveLogin does. */
    private fun signIn(context: Context) = context.getShared().edit().putBoolean("user_logged_in", true).putString("user_id", "1")
        .putString("user_phone", "9120000000").putString("user_name", "کاربر نمونه").putString("authorization_token", token).commit()

    /** Starts SupportActivity as ProfileFragment does, through launch. */
    private fun open(signedIn: Boolean = true): SupportActivity {
        // The session is stored before the activity starts; without it the first load fails, as
        // the signed-out test shows.
        if (signedIn) signIn(RuntimeEnvironment.getApplication())
        val host = launch(Activity::class.java)
        SupportActivity.launch(host)
        // The intent that SupportActivity.launch started from the host is taken from the host's
        // shadow and launched, so the activity gets exactly what a caller sends.
        return launch(SupportActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    private fun texts(a: Activity) = texts(a.window.decorView)
    /**
     * Matches on the start of the text, so a page label such as "page 1 of" matches whatever total
     * follows it.
     */
    private fun find(a: Activity, label: String) = views(a.window.decorView).firstOrNull { it is TextView && it.text.startsWith(label) }
    private fun click(a: Activity, label: String) = find(a, label)!!.performClick()
    private fun type(a: Activity, hint: String, value: String) = views(a.window.decorView).filterIsInstance<EditText>().first { it.hint == hint }.setText(value)
    /**
     * busy false together with a visible label means the last request has finished and its result
     * is on screen.
     */
    private fun await(a: SupportActivity, label: String) = waitUntil { !a.busy && find(a, label) != null }

    @Test
    fun listGoesToNextAndPreviousPage() {
        // Eleven tickets are more than one page of 10, so a next-page button must appear.
        repeat(11) { create("برگه $it") }
        val activity = open()
        await(activity, "صفحهٔ 1 از")
        // Ticket rows are recognised by the reply-count text they contain, and page 1 shows
        // exactly 10 of them.
        val first = texts(activity).filter { it.contains(" پاسخ") }
        assertEquals(10, first.size)
        assertEquals(null, find(activity, "قبلی"))
        click(activity, "بعدی")
        await(activity, "صفحهٔ 2 از")
        // Page 2 shows other rows, and going back to page 1 shows the same rows as before.
        assertNotEquals(first, texts(activity).filter { it.contains(" پاسخ") })
        click(activity, "قبلی")
        await(activity, "صفحهٔ 1 از")
        assertEquals(first, texts(activity).filter { it.contains(" پاسخ") })
    }

    @Test
    fun openTicketShowsMessagesAndReloads() {
        val id = create("تیکت خواندنی", "پیام نخست")
        val activity = open()
        await(activity, "تیکت خواندنی")
        click(activity, "تیکت خواندنی")
        await(activity, "پیام نخست")
        // The reply is posted straight to the API, so the open screen shows it only after the
        // refresh button reloads the ticket.
        support("reply&ticket_id=$id", mapOf("content" to "پیام دوم"))
        assertFalse(texts(activity).contains("پیام دوم"))
        click(activity, "تازه‌سازی")
        await(activity, "پیام دوم")
    }

    @Test
    fun newTicketIsCheckedThenSentWithPriorityAndProduct() {
        val activity = open()
        await(activity, "صفحهٔ")
        click(activity, "تیکت تازه")
        await(activity, "ثبت تیکت")
        val before = total()
        // Submitting with empty fields is refused on the screen with a status message. Later, the
        // same happens when no topic is chosen. The final total rising by one shows that neither
        // refused submit reached the API.
        click(activity, "ثبت تیکت")
        assertEquals("موضوع و متن پیام را بنویس", activity.status.text.toString())
        type(activity, "موضوع", "تیکت تازه از فرم")
        type(activity, "متن پیام", "فیلم پخش نمی‌شود")
        click(activity, "زیاد")
        assertTrue(texts(activity).contains("اولویت: زیاد"))
        click(activity, "ثبت تیکت")
        assertEquals("موضوع پشتیبانی را انتخاب کن", activity.status.text.toString())
        // Choosing this topic is what makes the stored ticket carry product_id 2.
        click(activity, "پخش و دانلود")
        click(activity, "ثبت تیکت")
        await(activity, "فیلم پخش نمی‌شود")
        assertEquals(before + 1, total())
        // After sending, the screen opens the new ticket. Its id, read from activity.ticketId, is
        // used to fetch the ticket from the API.
        val ticket = support("list&ticket_id=${activity.ticketId}").getAsJsonObject("ticket")
        assertEquals("تیکت تازه از فرم", ticket.get("title").asString)
        assertEquals("high", ticket.get("priority").asString)
        assertEquals(2, ticket.get("product_id").asInt)
    }

    @Test
    fun replyThenCloseAndReopen() {
        create("تیکت گفتگو")
        val activity = open()
        await(activity, "تیکت گفتگو")
        click(activity, "تیکت گفتگو")
        await(activity, "ارسال پاسخ")
        type(activity, "متن پاسخ", "پاسخ من")
        click(activity, "ارسال پاسخ")
        await(activity, "پاسخ من")
        // The draft is cleared once the reply has been sent and appears in the thread.
        assertEquals("", activity.replyDraft)
        // Closing shows the reopen button and the closed status and removes the reply form.
        // Reopening brings back the close button and the open status.
        click(activity, "بستن تیکت")
        await(activity, "بازکردن تیکت")
        assertTrue(texts(activity).contains("بسته"))
        assertEquals(null, find(activity, "ارسال پاسخ"))
        click(activity, "بازکردن تیکت")
        await(activity, "بستن تیکت")
        assertTrue(texts(activity).contains("باز"))
    }

    @Test
    fun failedReadOffersRetry() {
        // Without a stored session the first load fails. A status line and a toast ask the user to
        // sign in, and a retry button appears.
        val activity = open(signedIn = false)
        await(activity, "تلاش دوباره")
        assertEquals("برای پشتیبانی وارد حساب خودت شو", activity.status.text.toString())
        assertEquals("دوباره وارد حساب برنامه شو", ShadowToast.getTextOfLatestToast())
        // The session is stored only now; a retry loads the list and the retry button disappears.
        signIn(activity)
        click(activity, "تلاش دوباره")
        await(activity, "صفحهٔ")
        assertEquals(null, find(activity, "تلاش دوباره"))
    }

    /**
     * A proxy before the stand-in loses the answer to the next POST after the stand-in stored it,
     * as a broken gateway would: resending the same form must not store it twice, a changed form is
     * a new ticket.
     */
    @Test
    fun resendAfterUncertainFailureKeepsOneTicket() {
        // Set by the test and read in the proxy's handler. It is cleared after one POST answer is
        // dropped, so only that answer is lost.
        var loseNext = false
        // Port 0 lets the system choose a free port, which is read back later through
        // proxy.address.port.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") { exchange ->
            val connection = URL(StubServer.url.trimEnd('/') + exchange.requestURI).openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorization", exchange.requestHeaders.getFirst("Authorization"))
            if (exchange.requestMethod == "POST") {
                connection.doOutput = true
                connection.outputStream.use { exchange.requestBody.copyTo(it) }
            }
            // For 400 and above, inputStream throws, so the body is read from errorStream instead.
            val body = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).readBytes()
            val lost = loseNext && exchange.requestMethod == "POST"
            if (lost) loseNext = false
            // A dropped answer goes out as 502 with length -1, which means no body, after
            // StubServer has already handled the POST.
            exchange.sendResponseHeaders(if (lost) 502 else connection.responseCode, if (lost) -1 else body.size.toLong())
            exchange.responseBody.use { if (!lost) it.write(body) }
        }
        proxy.start()
        // Points the support calls at the proxy. The finally block restores StubServer's address
        // and stops the proxy even when an assertion fails.
        System.setProperty("dradero.support.url", "http://127.0.0.1:${proxy.address.port}/support/")
        try {
            val activity = open()
            await(activity, "صفحهٔ")
            click(activity, "تیکت تازه")
            await(activity, "ثبت تیکت")
            val before = total()
            type(activity, "موضوع", "تیکت بی‌پاسخ")
            type(activity, "متن پیام", "یک بار")
            click(activity, "اشتراک و پرداخت")
            // The first send is stored but its answer is lost. The screen reports an uncertain
            // result and offers no retry button, and total shows one new ticket.
            loseNext = true
            click(activity, "ثبت تیکت")
            waitUntil { !activity.busy && activity.status.text.contains("پیش از ارسال دوباره") }
            assertEquals(null, find(activity, "تلاش دوباره"))
            assertEquals(before + 1, total())
            // A changed text makes it a different form. Its send is also lost after being stored,
            // so total reaches before + 2 and the status shows HTTP 502.
            type(activity, "متن پیام", "متن دیگر")
            loseNext = true
            click(activity, "ثبت تیکت")
            waitUntil { !activity.busy && activity.status.text.contains("HTTP 502") }
            assertEquals(before + 2, total())
            // Sending that same form again is matched to the stored ticket. The ticket opens, and
            // total stays at before + 2.
            click(activity, "ثبت تیکت")
            await(activity, "متن دیگر")
            assertEquals(before + 2, total())
        } finally {
            System.setProperty("dradero.support.url", "${StubServer.url}support/")
            proxy.stop(0)
        }
    }
}
