package rxhttp.wrapper.param;

import okhttp3.RequestBody;

/** Stand-in for RxHttp's runtime (rxhttp.wrapper.param.NoBodyParam): a request without a body, such as a GET. */
public class NoBodyParam extends AbstractParam {
    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
