package rxhttp.wrapper.param;

/**
 * Stands in for the class RxHttp's code generator writes (with its runtime) for JsonArrayParam requests:
 * the request builder around a JsonArrayParam. Nothing in the app sends through it, so it only keeps the param.
 */
public class RxHttpJsonArrayParam {
    protected final JsonArrayParam param;

    public RxHttpJsonArrayParam(JsonArrayParam param) {
        this.param = param;
    }
}
