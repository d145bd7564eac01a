package ir.dradero.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Starts stubs/server/stub_server.py once per test JVM on a free port and points the app's host
 * settings at it.
 */
object StubServer {
    val url: String by lazy { start() }

    private fun start(): String {
        // A test class with its own Robolectric sandbox shares the JVM, and so the stand-in.
        System.getProperty("dradero.catalog.url")?.let { return it }
        val (process, port) = runStub(0)
        // Ends the python process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val base = "http://127.0.0.1:$port/"
        System.setProperty("dradero.catalog.url", base)
        System.setProperty("dradero.support.url", "${base}support/")
        System.setProperty("dradero.pay.url", "${base}payment/")
        System.setProperty("dradero.downloads.url", "${base}downloads/")
        return base
    }

    /** Makes sure the settings point at the stand-in before the app builds its clients. */
    fun use() = url

    /** A test-only call of the stand-in (see stubs/README.md); returns the answer's body. */
    fun call(path: String, method: String = "GET"): String {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // For an answer of 400 or more, inputStream throws an IOException, so a failed call fails
        // the test.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** The last sign-in code the stand-in sent to [phone]. */
    fun otp(phone: String): String =
        Regex("\"code\"\\s*:\\s*\"?(\\d+)").find(call("__stub/otp?phone=$phone"))!!.groupValues[1]
}

/** Starts stubs/server/stub_server.py on [port] (0: a free one); returns it and the port it took. */
fun runStub(port: Int): Pair<Process, String> {
    val process = ProcessBuilder("python3", "stubs/server/stub_server.py", "--port", "$port")
        .redirectErrorStream(true).start()
    val output = process.inputStream.bufferedReader()
    // Blocks until the script prints its first line, whose last word is taken as the port.
    val taken = output.readLine().substringAfterLast(' ').trim()
    // Drains the rest of the output, so the process never blocks on a full pipe.
    thread(isDaemon = true) { output.forEachLine { } }
    return process to taken
}

/**
 * Runs the main looper until [done] holds, giving network threads time to answer; fails after
 * [seconds].
 */
fun waitUntil(seconds: Long = 60, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Checked after done(), so a condition met at the deadline still passes.
        check(System.currentTimeMillis() < end) { "condition not met within $seconds s" }
        // The pause gives network threads time to answer.
        Thread.sleep(20)
    }
}
