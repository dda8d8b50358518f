// Stand-in for the iFlytek MSC error: tells why local synthesis (espeak-ng, see SpeechSynthesizer) failed.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    SpeechError(Throwable cause) {
        super(cause.toString(), cause);
    }
}
