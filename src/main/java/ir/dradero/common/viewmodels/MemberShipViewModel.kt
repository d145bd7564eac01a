/*
 * Fetches a user's membership, checkout quotes and membership changes through MemberShipRepo and
 * publishes the results as LiveData for the UI. Each public method starts a coroutine in
 * viewModelScope and writes only to its own private MutableLiveData, so the calls can be made in
 * any order and none depends on another. Failed or null repository results are ignored by every
 * method except getMemberShipLevel, which turns them into a no-subscription state.
 */
package ir.dradero.common.viewmodels

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dradero.common.models.CheckoutLevel
import ir.dradero.common.models.MemberShipLevel
import ir.dradero.common.models.User
import ir.dradero.common.repository.member_ship.MemberShipRepo
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class MemberShipViewModel @Inject constructor(
    private val memberShipRepo: MemberShipRepo,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {
    private val _memberShipLevelLiveData = MutableLiveData<MemberShipLevel>()
    private val _checkoutLevel2LiveData = MutableLiveData<CheckoutLevel>()
    private val _checkoutLevel3LiveData = MutableLiveData<CheckoutLevel>()
    private val _checkoutLevel4LiveData = MutableLiveData<CheckoutLevel>()
    private val _changeMemberShipLiveData = MutableLiveData<Boolean>()
    private val _userInfoLiveData = MutableLiveData<User>()
    val userInfoLiveData: LiveData<User> = _userInfoLiveData
    /**
     * Starts false and is reset to false at the start of each getMemberShipLevel call; only a
     * repository failure sets it to true.
     */
    private val _membershipError = MutableLiveData(false)

    val memberShipLevelLiveData: LiveData<MemberShipLevel>
        get() = _memberShipLevelLiveData
    val checkoutLevel2LiveData: LiveData<CheckoutLevel>
        get() = _checkoutLevel2LiveData
    val checkoutLevel3LiveData: LiveData<CheckoutLevel>
        get() = _checkoutLevel3LiveData
    val checkoutLevel4LiveData: LiveData<CheckoutLevel>
        get() = _checkoutLevel4LiveData
    val changeMemberShipLiveData: LiveData<Boolean>
        get() = _changeMemberShipLiveData
    val membershipError: LiveData<Boolean>
        get() = _membershipError

    /**
     * Only the first user in the returned list is posted; a null or empty list, or a failure,
     * leaves the previous value unchanged.
     */
    fun getUserInfo(phone: String) {
        viewModelScope.launch {
            memberShipRepo.getUserInfo(phone)
                .onSuccess {
                    it?.firstOrNull()?.let {
                        _userInfoLiveData.value = it
                    }
                }
        }
    }

    /**
     * nowTimestamp must be in seconds, the same unit as endDate, because the two are subtracted
     * directly.
     */
    fun getMemberShipLevel(nowTimestamp: Long) {
        _membershipError.value = false
        viewModelScope.launch {
            val userId = sharedPreferences.getString("user_id", "") ?: return@launch

            memberShipRepo.getMemberShipLevel(userId)
                .onSuccess { result ->
                    if (result != null) {
                        // The free tier counts as having no subscription
                        if (result.name == "اشتراک رایگان") {
                            _memberShipLevelLiveData.value = MemberShipLevel.noSubscription
                        } else {
                            val timeInSeconds = result.expirationNumber
                            val startDate = result.startDate
                            // A missing or non-numeric endDate becomes 0, so the remaining time is
                            // negative and the level falls to noSubscription.
                            val endDateTimestampInSeconds = result.endDate?.toLongOrNull() ?: 0L
                            val remainingTimeInSeconds = endDateTimestampInSeconds - nowTimestamp
                            // Example: endDate 1000000 and now 870400 give 129600 seconds, which
                            // is 1.5 days, and roundToInt makes that 2.
                            val remainingTimeInDays: Double =
                                remainingTimeInSeconds / 60.0 / 60 / 24
                            val roundNumber: Int = remainingTimeInDays.roundToInt()
                            // The level count is scaled by 30, so an expirationNumber of 3 gives
                            // 90.
                            val time = result.expirationNumber * 30
                            Log.e("diff", roundNumber.toString())
                            // Less than half a day left rounds to 0, which counts as expired.
                            if (roundNumber <= 0) {
                                _memberShipLevelLiveData.value = MemberShipLevel.noSubscription
                            } else {
                                // hasSubscription is always true here, because the free tier was
                                // handled in the earlier branch.
                                _memberShipLevelLiveData.value =
                                    result.copy(hasSubscription = result.name != "اشتراک رایگان", totalSubscription = time, subscriptionRemaining = roundNumber)
                            }
                        }
                    } else {
                        _memberShipLevelLiveData.value = MemberShipLevel.noSubscription
                    }
                }
                .onFailure {
                    _memberShipLevelLiveData.value =
                        MemberShipLevel.noSubscription
                    _membershipError.value = true
                }
        }
    }

    /**
     * A failure or a null result keeps the last posted quote; calls run independently, so with
     * repeated calls the last response to arrive wins.
     */
    fun getCheckoutLevel2(discountCode: String? = null) {
        viewModelScope.launch {
            memberShipRepo.getCheckoutLevel(2, discountCode).onSuccess {
                if (it != null) _checkoutLevel2LiveData.value = it
            }
        }
    }

    fun getCheckoutLevel3(discountCode: String? = null) {
        viewModelScope.launch {
            memberShipRepo.getCheckoutLevel(3, discountCode).onSuccess {
                if (it != null) _checkoutLevel3LiveData.value = it
            }
        }
    }

    /**
     * Level 10 quotes are published through checkoutLevel4LiveData.
     */
    fun getCheckoutLevel10(discountCode: String? = null) {
        viewModelScope.launch {
            memberShipRepo.getCheckoutLevel(10, discountCode).onSuccess {
                if (it != null) _checkoutLevel4LiveData.value = it
            }
        }
    }

    /**
     * The repository's Boolean is posted as it is, whether true or false; a null result or a
     * failure posts nothing.
     */
    fun changeMemberShipLevel(level_id: String, userId: String) {
        viewModelScope.launch {
            memberShipRepo.changeMemberShipLevel(level_id, userId).onSuccess {
                if (it != null) _changeMemberShipLiveData.value = it
            }
        }
    }
}
