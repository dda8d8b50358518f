/*
 * Both sign-in routes run from one instance that getInstance creates lazily. openWxLogin returns
 * nothing: it builds a WeChat API for the app id, stops with a toast when WeChat is not installed,
 * and otherwise registers the id and sends an auth request. openUmLogin asks UMeng for the
 * platform's user info and passes each listener event on to the caller's callbacks.
 */
package com.daldero.library.login.api

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.daldero.library.login.UmLoginCallbacks
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Starts third-party sign-in. WeChat goes through the WeChat SDK: its answer (the code) comes back
 * to wxapi.WXEntryActivity. QQ and the others go through UMeng's share API and are reported to the
 * UmLoginCallbacks.
 */
class LoginManagerHolder {

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"

        private val holder: LoginManagerHolder by lazy { LoginManagerHolder() }

        fun getInstance(): LoginManagerHolder = holder
    }

    fun openWxLogin() {
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), WX_APP_ID, true)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("您未安装微信！")
            return
        }
        api.registerApp(WX_APP_ID)
        val req = SendAuth.Req()
        // The state string is sent with the request and comes back with WeChat's answer.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api.sendReq(req)
    }

    fun openUmLogin(activity: Activity, platform: SHARE_MEDIA, callbacks: UmLoginCallbacks) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, object : UMAuthListener {
            override fun onStart(media: SHARE_MEDIA) = callbacks.onStart(media)

            // UMeng's string map is copied into a HashMap of Any to fit the callback, and the
            // action code is dropped.
            override fun onComplete(media: SHARE_MEDIA, action: Int, data: Map<String, String>) =
                callbacks.onComplete(media, HashMap<String, Any>(data))

            override fun onError(media: SHARE_MEDIA, action: Int, t: Throwable) = callbacks.onError(media, action, t)

            override fun onCancel(media: SHARE_MEDIA, action: Int) = callbacks.onCancel(media, action)
        })
    }
}
