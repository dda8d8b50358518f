// Stand-in for the Tencent AAI provider that signs with a local secret key; the key is not used
// (recognition runs locally on Sphinx4, see AAIClient).
package com.tencent.aai.auth;

public class LocalCredentialProvider extends AbsCredentialProvider {

    public LocalCredentialProvider(String secretKey) {
    }
}
