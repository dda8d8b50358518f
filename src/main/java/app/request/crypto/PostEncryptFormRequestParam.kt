package app.request.crypto

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.FormBody
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

/**
 * The form counterpart of EncryptedJsonParam: headers are moved into the payload next to the form
 * fields, and the form sent holds only encryptData and encryptVersion.
 */
class PostEncryptFormRequestParam(url: kotlin.String) : FormParam(url, Method.POST) {
    override fun getRequestBody(): RequestBody {
        val json = hashMapOf<String, Any>()
        val headerMap = hashMapOf<String, String>()
        headers.names().forEach { key ->
            headers[key]?.run { headerMap[key] = this }
            removeAllHeader(key)
        }
        json["headers"] = headerMap
        json.putAll(bodyParam)
        LogUtils.json("lib-network --->$url encryptVersion=AE86_3C8_5", json)
        return FormBody.Builder()
            .add("encryptData", ZJEncrypt.ZJ_encode(ActivityUtils.getTopActivity(), GsonUtil.toJson(json)))
            .add("encryptVersion", "AE86_3C8_5")
            .build()
    }
}
