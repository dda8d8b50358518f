// Stand-in for the iFlytek MSC set-up call. Synthesis runs locally on espeak-ng (see
// SpeechSynthesizer), so there is no app id to register.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
