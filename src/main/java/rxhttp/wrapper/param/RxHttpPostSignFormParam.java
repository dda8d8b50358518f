/*
 * Adapts a SignedFormParam to the form-based RxHttpFormParam wrapper.
 */
package rxhttp.wrapper.param;

import app.request.crypto.SignedFormParam;

public class RxHttpPostSignFormParam extends RxHttpFormParam {
    public RxHttpPostSignFormParam(SignedFormParam param) {
        super(param);
    }
}
