/*
 * Adapts a GetSignRequestParam to the RxHttpNoBodyParam wrapper.
 */
package rxhttp.wrapper.param;

import app.request.crypto.GetSignRequestParam;

public class RxHttpGetSignParam extends RxHttpNoBodyParam {
    public RxHttpGetSignParam(GetSignRequestParam request) {
        super(request);
    }
}
