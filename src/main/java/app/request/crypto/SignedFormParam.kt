/*
 * Signs form requests before the form body is built. Non-empty headers, apart from "model", "imsi"
 * and "zuid", are joined as key=value pairs with "&" in the order headers.names() gives.
 * ZJEncrypt.ZJ_sign signs that string, and the upper-cased result is added as a "sign" header. The
 * body itself comes from FormParam.
 */
package app.request.crypto

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import java.util.Locale

public class SignedFormParam(url: kotlin.String): FormParam(url, Method.POST) {
    override fun getRequestBody(): RequestBody {
        val builder = StringBuilder()
        var isFirst = true

        for (key in headers.names()) {
            if (key == "model" || key == "imsi" || key=="zuid") continue
            val value = headers[key]
            if (TextUtils.isEmpty(value)) continue
            // isFirst keeps the separator off the first pair: headers a=1, b empty and c=3 yield
            // "a=1&c=3".
            if (isFirst) {
                isFirst = false
            }else {
                builder.append("&")
            }
            builder.append(key)
            builder.append("=")
            builder.append(value)
        }



        val signDataString = ZJEncrypt.ZJ_sign(ActivityUtils.getTopActivity(), builder.toString())
        addHeader("sign", signDataString.uppercase(Locale.ROOT))
        LogUtils.json("lib-network --->$url encryptVersion=sign", headers)
        return super.getRequestBody()
    }
}
