/*
 * Repository contract that gives the current time as a Result, possibly null.
 */
package ir.dradero.common.repository.time

import ir.dradero.common.models.Time

interface TimeRepo {
    suspend fun getTime(): Result<Time?>
}
