/*
 * IOException that carries an HTTP status code with its message.
 */
package ir.dradero.common.support

import java.io.IOException

class SupportFailure(val status: Int, message: String) : IOException(message)
