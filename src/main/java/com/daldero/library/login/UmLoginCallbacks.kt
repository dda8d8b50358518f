package com.daldero.library.login

import com.umeng.socialize.bean.SHARE_MEDIA

/** The result of a third-party sign-in started by LoginManagerHolder.openUmLogin. */
interface UmLoginCallbacks {
    fun onStart(platform: SHARE_MEDIA)

    fun onComplete(platform: SHARE_MEDIA, param: HashMap<String, Any>)

    fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable)

    fun onCancel(platform: SHARE_MEDIA, action: Int)
}
