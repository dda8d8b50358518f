/*
 * Adapts an EncryptedJsonParam to the RxHttpJsonParam wrapper for JSON requests.
 */
package rxhttp.wrapper.param;

import app.request.crypto.EncryptedJsonParam;

public class RxHttpPostEncryptJsonParam extends RxHttpJsonParam {
    public RxHttpPostEncryptJsonParam(EncryptedJsonParam encryptedJsonParam) {
        super(encryptedJsonParam);
    }
}
