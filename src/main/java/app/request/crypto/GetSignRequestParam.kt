package app.request.crypto

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.RequestBody
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import java.util.Locale

/**
 * A GET signed like SignedFormParam: the header pairs (without model, imsi, zuid and empty
 * values) are signed into the sign header; a GET has no body.
 */
class GetSignRequestParam(url: kotlin.String) : NoBodyParam(url, Method.GET) {
    override fun getRequestBody(): RequestBody? {
        val pairs = headers.names().filter { it != "model" && it != "imsi" && it != "zuid" && !TextUtils.isEmpty(headers[it]) }
            .joinToString("&") { "$it=${headers[it]}" }
        addHeader("sign", ZJEncrypt.ZJ_sign(ActivityUtils.getTopActivity(), pairs).uppercase(Locale.ROOT))
        LogUtils.json("lib-network --->$url encryptVersion=sign", headers)
        return super.getRequestBody()
    }
}
