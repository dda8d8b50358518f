/*
 * Adapts a SignedJsonParam to the RxHttpJsonParam wrapper.
 */
package rxhttp.wrapper.param;

import app.request.crypto.SignedJsonParam;

public class RxHttpPostSignJsonParam extends RxHttpJsonParam {
    public RxHttpPostSignJsonParam(SignedJsonParam param) {
        super(param);
    }
}
