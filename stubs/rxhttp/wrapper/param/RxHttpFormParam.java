package rxhttp.wrapper.param;

/**
 * Stands in for the class RxHttp's code generator writes (with its runtime) for FormParam requests:
 * the request builder around a FormParam. Nothing in the app sends through it, so it only keeps the param.
 */
public class RxHttpFormParam {
    protected final FormParam param;

    public RxHttpFormParam(FormParam param) {
        this.param = param;
    }
}
