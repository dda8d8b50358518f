/*
 * Fields live in a map, so a repeated key keeps only its last value, unlike RxHttp's FormParam,
 * which keeps a list of pairs.
 */
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/** Stand-in for RxHttp's runtime (rxhttp.wrapper.param.FormParam): fields sent as a url-encoded form. */
public class FormParam extends AbstractParam {
    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public void add(String key, Object value) {
        bodyParam.put(key, value);
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> e : bodyParam.entrySet()) {
            builder.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build();
    }
}
