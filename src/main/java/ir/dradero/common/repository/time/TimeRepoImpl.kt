/*
 * Wraps the TimeApi call in runCatching, so a thrown exception becomes a failed Result.
 */
package ir.dradero.common.repository.time

import ir.dradero.common.models.Time
import ir.dradero.common.network.TimeApi

class TimeRepoImpl(
    private val timeApi: TimeApi
) : TimeRepo {
    override suspend fun getTime(): Result<Time?> {
        return kotlin.runCatching {
            // A non-2xx response has a null body and gives success(null).
            timeApi.getTime().body()
        }
    }
}
