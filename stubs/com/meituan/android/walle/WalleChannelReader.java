// Stand-in for Walle's WalleChannelReader: builds here carry no channel block in their signature,
// so the default channel is always the answer.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
