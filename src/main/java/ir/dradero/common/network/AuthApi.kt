/*
 * Declares Retrofit suspend calls for phone-based sign-up, sign-in, password recovery and phone
 * change, each sent as a form-encoded POST. Every call returns the raw Retrofit Response, so
 * callers must check the HTTP status and a possibly null body themselves. sendOtp and resendOtp
 * return OtpResponse, while signUp, signIn and recovery all parse into LoginResponse. signUp,
 * recovery and updatePhone each carry an otp value alongside their other fields.
 */
package ir.dradero.common.network

import ir.dradero.common.models.LoginResponse
import ir.dradero.common.models.OtpResponse
import ir.dradero.common.models.UpdatePhone
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {
    /**
     * Sends the same three form fields as sendOtp but to the resend endpoint; the Kotlin parameter
     * to goes out as mobileNo.
     */
    @FormUrlEncoded
    @POST("wp-json/digits/v1/resend_otp")
    suspend fun resendOtp(
        @Field("countrycode") countryCode: String,
        @Field("mobileNo") to: String,
        @Field("type") type: String
    ): Response<OtpResponse>

    @FormUrlEncoded
    @POST("wp-json/digits/v1/send_otp")
    suspend fun sendOtp(
        @Field("countrycode") countryCode: String,
        @Field("mobileNo") to: String,
        @Field("type") type: String
    ): Response<OtpResponse>

    /**
     * Field names carry the digits_reg_ prefix here, unlike the plain countrycode and user keys
     * used by signIn and recovery.
     */
    @FormUrlEncoded
    @POST("wp-json/digits/v1/create_user")
    suspend fun signUp(
        @Field("digits_reg_name") name: String,
        @Field("digits_reg_countrycode") countryCode: String,
        @Field("digits_reg_mobile") mobile: String,
        @Field("digits_reg_password") password: String,
        @Field("otp") otp: String
    ): Response<LoginResponse>

    @FormUrlEncoded
    @POST("wp-json/digits/v1/login_user")
    suspend fun signIn(
        @Field("user") phone: String,
        @Field("countrycode") countryCode: String,
        @Field("password") password: String
    ): Response<LoginResponse>

    @FormUrlEncoded
    @POST("wp-json/digits/v1/recovery")
    suspend fun recovery(
        @Field("user") phone: String,
        @Field("countrycode") countryCode: String,
        @Field("otp") otp: String,
        @Field("password") newPassword: String
    ): Response<LoginResponse>

    /**
     * Only call in this interface that sends an Authorization header; the token string is passed
     * as given, so any scheme prefix must already be part of it.
     */
    @FormUrlEncoded
    @POST("wp-json/digits/v1/update_phone")
    suspend fun updatePhone(
        @Header("Authorization") token: String,
        @Field("countrycode") countryCode: String,
        @Field("mobileNo") phone: String,
        @Field("otp") otp: String
    ): Response<UpdatePhone>
}
