/*
 * Null and emptiness checks for general objects, plus a close helper that never throws.
 */
package cn.galvofen.recorder.utils;

import java.io.Closeable;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class BeanUtils {

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static boolean isEmpty(Object data) {
        // Treats null, whitespace-only strings, empty collections or maps, and zero-length object
        // arrays as empty. Primitive arrays such as int[] are not Object[], so they always count
        // as non-empty.
        return data == null || ((data instanceof String) && "".equals(data.toString().trim()))
                || ((data instanceof Collection) && ((Collection) data).size() == 0)
                || ((data instanceof Map) && ((Map) data).size() == 0)
                ||((data instanceof Object[]) &&  ((Object[]) data).length == 0);
    }

    public static boolean isNotEmpty(Object data) {
        return !isEmpty(data);
    }
    public static void close(Closeable closeable){
        if(null != closeable){
            try {
                // A null argument is skipped, and any exception from close is printed and
                // swallowed.
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
