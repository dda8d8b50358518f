package rxhttp.wrapper.param;

/**
 * Stands in for the class RxHttp's code generator writes (with its runtime) for NoBodyParam requests:
 * the request builder around a NoBodyParam. Nothing in the app sends through it, so it only keeps the param.
 */
public class RxHttpNoBodyParam {
    protected final NoBodyParam param;

    public RxHttpNoBodyParam(NoBodyParam param) {
        this.param = param;
    }
}
