package com.daldero.library.ad.api

import android.view.ViewGroup
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

/**
 * Loads the ads the backend lists and shows them. No ad network is served here: every load ends
 * in onFail ("no ad"), so each screen moves on as it does when an ad fails, and nothing an ad
 * would unlock is granted. Each failed load is kept in AdLogUtlis.
 */
class AdManagerHolder {
    fun loadAdAndShow(list: List<AdContentData>) {
        loadAdAndShow(list, null, null)
    }

    fun loadAdAndShow(list: List<AdContentData>, callbacks: AdCallbacks?) {
        loadAdAndShow(list, null, callbacks)
    }

    /** container is where a splash ad would be shown. */
    fun loadAdAndShow(list: List<AdContentData>, container: ViewGroup?, callbacks: AdCallbacks?) {
        AdLogUtlis.add("fail", NO_AD)
        callbacks?.onFail(NO_AD_CODE, NO_AD, 0)
    }

    companion object {
        const val NO_AD_CODE = -1
        const val NO_AD = "no ad"
    }
}
