package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * Stand-in for RxHttp's runtime (rxhttp.wrapper.param.AbstractParam): a request's url and headers;
 * each kind of param gives its body (the method is taken as RxHttp's constructors take it).
 */
public abstract class AbstractParam {
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();

    public AbstractParam(String url, Method method) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Headers getHeaders() {
        return headers.build();
    }

    public void addHeader(String key, String value) {
        headers.add(key, value);
    }

    public void removeAllHeader(String key) {
        headers.removeAll(key);
    }

    public abstract RequestBody getRequestBody();
}
