package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/** Stand-in for RxHttp's runtime (rxhttp.wrapper.param.JsonParam): fields sent as a JSON object; null until one is added. */
public class JsonParam extends AbstractParam {
    private Map<String, Object> bodyParam;

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    public void add(String key, Object value) {
        if (bodyParam == null) bodyParam = new LinkedHashMap<>();
        bodyParam.put(key, value);
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyParam), MediaType.get("application/json; charset=utf-8"));
    }
}
