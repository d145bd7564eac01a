/*
 * Keeps a named stub that fails to compile at every call site through its ERROR-level deprecation.
 */
package ir.dradero.common.utils

import kotlin.DeprecationLevel

@Deprecated(
    message = "Do not disable TLS certificate verification. Fix the server certificate instead.",
    level = DeprecationLevel.ERROR
)
fun disableSSLCertificateVerify() {
    // Intentionally disabled.
}
