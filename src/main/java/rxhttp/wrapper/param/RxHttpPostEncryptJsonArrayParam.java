/*
 * Adapts an EncryptedJsonArrayParam to the RxHttpJsonArrayParam wrapper for JSON-array requests.
 */
package rxhttp.wrapper.param;

import app.request.crypto.EncryptedJsonArrayParam;

public class RxHttpPostEncryptJsonArrayParam extends RxHttpJsonArrayParam {

    public RxHttpPostEncryptJsonArrayParam(EncryptedJsonArrayParam request) {
        super(request);
    }

}
