/*
 * Builds a POST body that packs the request's JSON array and all of its headers into one encrypted
 * payload. getRequestBody copies each header into a "headers" map and removes it from the request,
 * puts the array under "body", and logs the map. The map is then serialized and encrypted, and
 * only an "encryptData"/"encryptVersion" JSON object is sent, using mediaType.
 */
package app.request.crypto

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.param.JsonArrayParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

class EncryptedJsonArrayParam(url: kotlin.String) :
    JsonArrayParam(url, Method.POST) {
    var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()


    override fun getRequestBody(): RequestBody {
        val json = hashMapOf<String, Any>()
        val headerMap = hashMapOf<String, String>()

        headers.names().forEach { key ->

            headers[key]?.run {
                headerMap[key] = toString()
            }
            // Each header is removed after it is copied, so its value goes out only inside the
            // encrypted payload and not as a plain HTTP header.
            removeAllHeader(key)
        }
        json["headers"] = headerMap

        if (bodyParam != null) {
            // The array can't merge at the top level as EncryptedJsonParam's fields do, so it
            // goes under "body" next to "headers".
            json["body"] = bodyParam!!
        }
        LogUtils.json("lib-network --->$url encryptVersion=AE86_3C8_5", json)

        val param = hashMapOf<String,String>()
        // The whole map is serialized by GsonUtil and then encoded by ZJEncrypt.ZJ_encode with the
        // current top activity.
        param["encryptData"] = ZJEncrypt.ZJ_encode(ActivityUtils.getTopActivity(), GsonUtil.toJson(json))
        param["encryptVersion"] = "AE86_3C8_5"
        json.clear()

        return GsonUtil.toJson(param).toByteArray(Charsets.UTF_8).toRequestBody(mediaType)
    }

}
