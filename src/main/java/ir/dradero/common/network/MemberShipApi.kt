/*
 * Declares Retrofit suspend calls for reading and changing a user's membership level, all
 * returning raw Response objects. getUserInfo looks users up by phone through a search query and
 * yields a list whose entries may be null, and getMemberShipLevel's body type is nullable as well.
 */
package ir.dradero.common.network

import ir.dradero.common.models.CheckoutLevel
import ir.dradero.common.models.MemberShipLevel
import ir.dradero.common.models.User
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberShipApi {
    @GET("pmpro/v1/get_membership_level_for_user")
    suspend fun getMemberShipLevel(
        @Query("user_id") userId: String
    ): Response<MemberShipLevel?>

    @GET("wp/v2/users")
    suspend fun getUserInfo(
        @Query("search") phone: String
    ): Response<List<User?>>

    /**
     * Two overloads hit the same endpoint; this one adds discount_code, while the other leaves
     * that query key out entirely.
     */
    @GET("pmpro/v1/checkout_level")
    suspend fun getCheckoutLevel(
        @Query("level_id") level_id: Int,
        @Query("discount_code") discountCode: String
    ): Response<CheckoutLevel>

    @GET("pmpro/v1/checkout_level")
    suspend fun getCheckoutLevel(
        @Query("level_id") level_id: Int
    ): Response<CheckoutLevel>

    /**
     * level_id is sent as a String form field here, whereas getCheckoutLevel takes it as an Int
     * query.
     */
    @FormUrlEncoded
    @POST("pmpro/v1/change_membership_level")
    suspend fun changeMemberShipLevel(
        @Field("level_id") level_id: String,
        @Field("user_id") userId: String,
    ): Response<Boolean>
}
