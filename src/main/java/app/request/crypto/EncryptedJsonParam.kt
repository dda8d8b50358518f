/*
 * Works like the array variant but for a JSON object body: the headers are moved into a "headers"
 * map and stripped from the request. The body's fields are merged at the top level beside that
 * map. The result is encrypted into an "encryptData"/"encryptVersion" JSON object.
 */
package app.request.crypto

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

class EncryptedJsonParam(url: kotlin.String) :
    JsonParam(url, Method.POST) {
    var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()


    override fun getRequestBody(): RequestBody {
        val json = hashMapOf<String, Any>()
        val headerMap = hashMapOf<String, String>()

        headers.names().forEach { key ->

            headers[key]?.run {
                headerMap[key] = toString()
            }
            removeAllHeader(key)
        }
        json["headers"] = headerMap

          if (bodyParam != null) {
             // putAll runs after the header map is stored, so a body field named "headers" would
             // replace that map in the encrypted payload.
             json.putAll(bodyParam!!)
        }
        LogUtils.json("lib-network --->$url encryptVersion=AE86_3C8_5", json)

        val param = hashMapOf<String,String>()
        param["encryptData"] = ZJEncrypt.ZJ_encode(ActivityUtils.getTopActivity(), GsonUtil.toJson(json))
        param["encryptVersion"] = "AE86_3C8_5"
        json.clear()

        return GsonUtil.toJson(param).toByteArray(Charsets.UTF_8).toRequestBody(mediaType)
    }

}
