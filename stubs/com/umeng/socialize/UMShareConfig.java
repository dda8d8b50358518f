// Stand-in for UMeng share's UMShareConfig. Sign-in is not offered here, so the setting has no effect.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
