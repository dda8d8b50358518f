package rxhttp.wrapper.param;

/** Stand-in for RxHttp's runtime (rxhttp.wrapper.param.Method): the request methods the params use. */
public enum Method {
    GET, POST
}
