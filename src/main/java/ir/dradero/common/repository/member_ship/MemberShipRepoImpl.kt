/*
 * Adapts MemberShipApi to MemberShipRepo: each method calls the matching endpoint, takes the
 * response body and wraps it in a Result. All four methods share the same try/catch shape, so a
 * change to error handling has to be repeated in each one. Whatever body() returns, including
 * null, is reported as success, so callers must handle a null payload separately from a failure.
 */
package ir.dradero.common.repository.member_ship

import ir.dradero.common.models.CheckoutLevel
import ir.dradero.common.models.MemberShipLevel
import ir.dradero.common.models.User
import ir.dradero.common.network.MemberShipApi
import java.util.concurrent.CancellationException

/**
 * Every method catches any other Throwable from the API call and returns it as Result.failure, so
 * only coroutine cancellation reaches the caller.
 */
class MemberShipRepoImpl(private val memberShipApi: MemberShipApi): MemberShipRepo {
    override suspend fun getMemberShipLevel(userId : String): Result<MemberShipLevel?> {
        return try {
            Result.success(memberShipApi.getMemberShipLevel(userId).body())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getCheckoutLevel(level_id: Int, discount_code: String?): Result<CheckoutLevel?> {
        return try {
            // With a null discount_code the single-argument overload is called, so no code is
            // sent; any non-null value, even an empty one, goes to the two-argument overload.
            Result.success(
                if (discount_code == null)
                memberShipApi.getCheckoutLevel(level_id).body()
                else
                memberShipApi.getCheckoutLevel(level_id,discount_code).body()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun changeMemberShipLevel(level_id: String, userId: String): Result<Boolean?> {
        return try {
            Result.success(memberShipApi.changeMemberShipLevel(level_id,userId).body())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Both the list and each of its elements may be null, as the return type allows.
     */
    override suspend fun getUserInfo(phone: String): Result<List<User?>?> {
        return try {
            Result.success(memberShipApi.getUserInfo(phone).body())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
