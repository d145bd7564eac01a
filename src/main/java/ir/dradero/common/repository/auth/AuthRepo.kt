/*
 * Declares the suspending authentication operations: OTP sending and resending, sign-up, sign-in,
 * password recovery and phone change, each reporting its outcome as a Result.
 */
package ir.dradero.common.repository.auth

import ir.dradero.common.models.LoginResponse
import ir.dradero.common.models.OtpResponse
import ir.dradero.common.models.UpdatePhone

interface AuthRepo {
    suspend fun sendOtp(
        countryCode: String,
        to: String,
        type: String
    ): Result<OtpResponse>
    suspend fun signUp(
        name:String,
        countryCode:String,
        mobile:String,
        password:String,
        otp:String
    ): Result<LoginResponse>
    suspend fun signIn(
        phone:String,
        password:String
    ): Result<LoginResponse>
    suspend fun recovery(
        phone:String,
        newPassword:String,
        otp:String
    ):Result<LoginResponse>
    suspend fun resendOtp(
        countryCode:String,
        to:String,
        type:String
    ):Result<OtpResponse>
    /**
     * Unlike the other operations it takes a token and returns UpdatePhone rather than
     * LoginResponse.
     */
    suspend fun updatePhone(
        newPhone:String,
        otp:String,
        token:String
    ):Result<UpdatePhone>
}
