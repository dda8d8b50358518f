/*
 * Adapts a PostEncryptFormRequestParam to the form-based RxHttpFormParam wrapper.
 */
package rxhttp.wrapper.param;

import app.request.crypto.PostEncryptFormRequestParam;

public class RxHttpPostEncryptFormParam extends RxHttpFormParam {
    public RxHttpPostEncryptFormParam(PostEncryptFormRequestParam param) {
        super(param);
    }

}
