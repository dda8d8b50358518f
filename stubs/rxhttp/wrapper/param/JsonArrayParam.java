package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/** Stand-in for RxHttp's runtime (rxhttp.wrapper.param.JsonArrayParam): elements sent as a JSON array; null until one is added. */
public class JsonArrayParam extends AbstractParam {
    private List<Object> bodyParam;

    public JsonArrayParam(String url, Method method) {
        super(url, method);
    }

    public void add(Object value) {
        if (bodyParam == null) bodyParam = new ArrayList<>();
        bodyParam.add(value);
    }

    public List<Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyParam), MediaType.get("application/json; charset=utf-8"));
    }
}
