/*
 * Fetches the time through TimeRepo in viewModelScope and publishes it to observers through
 * timeLiveData.
 */
package ir.dradero.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dradero.common.models.Time
import ir.dradero.common.repository.time.TimeRepo
import javax.inject.Inject
import kotlinx.coroutines.launch

class TimeViewModel @Inject constructor(
    private val timeRepo: TimeRepo
) : ViewModel() {

    private val _timeLiveData = MutableLiveData<Time?>()
    val timeLiveData: LiveData<Time?> = _timeLiveData

    fun getTime() {
        viewModelScope.launch {
            // Failures and null times are dropped, so observers keep the previous value and get no
            // update.
            timeRepo.getTime().getOrNull()?.let { _timeLiveData.value = it }
        }
    }
}
