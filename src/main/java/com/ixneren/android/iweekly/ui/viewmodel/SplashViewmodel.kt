package com.ixneren.android.iweekly.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.SplashPrivacyResponse
import com.ixneren.android.iweekly.net.ResultState
import com.ixneren.android.iweekly.net.apiService
import com.ixneren.android.iweekly.net.paresException
import com.ixneren.android.iweekly.net.paresResult
import kotlinx.coroutines.launch

/**
 * The splash screen's privacy agreement: its current text from the server and the user's consent.
 */
class SplashViewmodel : BaseViewModel() {
    val privacyState = MutableLiveData<ResultState<SplashPrivacyResponse>>()

    fun requestPrivacy() {
        viewModelScope.launch {
            try {
                privacyState.paresResult(apiService.getPrivacyAgreement(APP_ID))
            } catch (e: Exception) {
                privacyState.paresException(e)
            }
        }
    }

    /** Tells the server that the user agreed; the splash goes on whatever it answers. */
    fun onAgreed() {
        viewModelScope.launch {
            try {
                apiService.doAgreePrivacy(APP_ID)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private companion object {
        const val APP_ID = "20"
    }
}
