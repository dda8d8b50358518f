package rxhttp.wrapper.param;

/**
 * Stands in for the class RxHttp's code generator writes (with its runtime) for JsonParam requests:
 * the request builder around a JsonParam. Nothing in the app sends through it, so it only keeps the param.
 */
public class RxHttpJsonParam {
    protected final JsonParam param;

    public RxHttpJsonParam(JsonParam param) {
        this.param = param;
    }
}
