// Stand-in for the Tencent AAI credential provider base class; the local recogniser needs no
// credentials, so nothing is signed or checked.
package com.tencent.aai.auth;

public abstract class AbsCredentialProvider {
}
