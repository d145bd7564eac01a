/*
 * Declares suspend calls for reading a user's membership level, pricing a checkout, changing a
 * level and finding users by phone, each returning a Result with a nullable payload.
 */
package ir.dradero.common.repository.member_ship

import ir.dradero.common.models.CheckoutLevel
import ir.dradero.common.models.MemberShipLevel
import ir.dradero.common.models.User

interface MemberShipRepo {
    suspend fun getMemberShipLevel(userId : String): Result<MemberShipLevel?>

    suspend fun getCheckoutLevel(level_id: Int ,  discount_code : String? = null): Result<CheckoutLevel?>

    suspend fun changeMemberShipLevel(level_id: String , userId : String): Result<Boolean?>

    suspend fun getUserInfo(phone : String): Result<List<User?>?>
}
