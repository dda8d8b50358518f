package com.daldero.library.net.encrypt

import android.content.Context
import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils

/**
 * The request encoding and signing of the encrypted/signed params (app.request.crypto).
 * ZJ_encode: Base64 (no wrap) of the UTF-8 text; ZJ_sign: upper-case MD5 hex of the pairs with
 * "&key=" and the sign key appended, as RequestInterceptor signs. The context is not needed.
 */
object ZJEncrypt {
    private const val SIGN_KEY = "YOUR_SIGN_KEY"

    fun ZJ_encode(context: Context?, data: String): String =
        Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun ZJ_sign(context: Context?, data: String): String =
        EncryptUtils.encryptMD5ToString("$data&key=$SIGN_KEY")
}
