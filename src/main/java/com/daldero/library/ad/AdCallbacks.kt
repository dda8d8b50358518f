package com.daldero.library.ad

/**
 * What an ad load reports; screens override the events they wait for. pos is the ad's place in
 * the list that was loaded.
 */
open class AdCallbacks {
    open fun onAdShow(pos: Int) {}

    open fun onClose() {}

    open fun onFail(type: Int, msg: String, pos: Int) {}
}
