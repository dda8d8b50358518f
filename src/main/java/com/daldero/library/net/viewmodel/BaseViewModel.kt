/*
 * Empty open ViewModel base that SplashViewModel and other view models extend.
 */
package com.daldero.library.net.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

}
