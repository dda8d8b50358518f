/*
 * Initialises the iFlytek speech SDK once per process; isInit is set before the call, so any later
 * call returns early.
 */
package cn.galvofen.recorder.utils

import cn.galvofen.recorder.App
import com.iflytek.cloud.SpeechUtility

class IflyVoiceHelp {

    companion object {
        var isInit = false
        val instance: IflyVoiceHelp by lazy {
            IflyVoiceHelp()
        }
    }

    fun initIflyVoice() {
        if (isInit) return
        isInit = true
        val param = "appid=YOUR_IFLYTEK_APP_ID"
        SpeechUtility.createUtility(App.instance, param)
    }

}
