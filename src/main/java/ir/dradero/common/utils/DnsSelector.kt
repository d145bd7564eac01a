/*
 * Lets OkHttp resolve hosts through the system resolver but keeps only IPv4 addresses, so an
 * IPv6-only host gives an empty list.
 */
package ir.dradero.common.utils

import java.net.Inet4Address
import java.net.InetAddress

import okhttp3.Dns

class DnsSelector : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return Dns.SYSTEM.lookup(hostname).filter { it is Inet4Address }
    }
}
