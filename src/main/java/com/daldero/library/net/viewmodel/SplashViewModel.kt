package com.daldero.library.net.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Splash screen view model extending BaseViewModel, exposing no public members.
 */
class SplashViewModel : BaseViewModel() {
    init {
        MutableLiveData<Any>()
    }
}
