package rxhttp.wrapper.utils;

import com.google.gson.Gson;

/** Stand-in for RxHttp's runtime (rxhttp.wrapper.utils.GsonUtil): JSON through Gson. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
