/*
 * Adds an MD5 "sign" header to a JSON POST request and sends bodyParam as plain JSON. The headers
 * stay on the request. Their non-empty values, apart from "model" and "imsi", are joined as
 * key=value pairs with "&", and "&key=" is appended. EncryptUtils then hashes that string into a
 * hex digest.
 */
package app.request.crypto

import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

@Deprecated(message = "请不要使用postsignjson")
class SignedJsonParam(url: kotlin.String) :
    JsonParam(url, Method.POST) {
    var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    override fun getRequestBody(): RequestBody {

        val builder = StringBuilder()
        var isFirst = true

        // temp is a HashMap, so the signed pairs follow its iteration order rather than the order
        // headers.names() returns.
        val temp = hashMapOf<String, String>()
        headers.names().forEach { key ->

            headers[key]?.run {
                temp[key] = toString()
            }

        }

        temp.keys.forEach { key ->
            if (key == "model" || key == "imsi") return@forEach
            val value = headers[key]
            if (TextUtils.isEmpty(value)) return@forEach
            if (isFirst) {
                isFirst = false
            }else {
                builder.append("&")
            }
            builder.append(key)
            builder.append("=")
            builder.append(value)

        }

        TextUtils.isEmpty(builder)

        // For headers a=1 and b=2 taken in that order, the string hashed is "a=1&b=2&key=".
        builder.append("&key=")


        val signDataString = EncryptUtils.encryptMD5ToString(builder.toString())
        addHeader("sign", signDataString)

        // Only bodyParam is serialized, so the headers, including the new "sign", travel as
        // ordinary HTTP headers.
        return GsonUtil.toJson(bodyParam).toByteArray(Charsets.UTF_8).toRequestBody(mediaType)
    }

}
