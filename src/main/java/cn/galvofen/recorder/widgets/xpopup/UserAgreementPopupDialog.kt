/*
 * A centered consent popup that shows the user agreement and privacy policy notice as one styled
 * paragraph with two tappable links, then reports the user's choice. Each link opens its page in
 * the in-app browser from the current top activity. Cancel and confirm both close the popup and
 * then call the matching callback method. Whatever follows that choice is left to the caller.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.content.Context
import android.graphics.Color

import cn.galvofen.recorder.R
import cn.galvofen.recorder.activity.browser.BrowserActivity
import cn.galvofen.recorder.databinding.DialogPopupUserAgreementBinding
import cn.galvofen.recorder.utils.setOnclickNoRepeat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

//隐私协议弹窗
class UserAgreementPopupDialog(context: Context, val callbark: UserAgreementCallbark) :
    CenterPopupView(context) {


    val mViewBind: DialogPopupUserAgreementBinding by lazy {
        DialogPopupUserAgreementBinding.bind(popupImplView)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_user_agreement
    }

    override fun onCreate() {
        mViewBind.apply {

            // SpanUtils builds the text one piece at a time, and each setForegroundColor and
            // setClickSpan call styles the piece appended just before it. Because of that, each
            // link label has to be appended directly before its styling calls. The final create()
            // call sets the built text on tvDetailsStr.
            SpanUtils.with(tvDetailsStr)
                .append("    ")
                .append(
                    "感谢您信任并使用" + context.getString(R.string.app_name) + "！我们将按照工信部要求，" +
                            "保护您的隐私和个人信息安全，您可以通过阅读"
                )
                .append("《用户协议》")
                .setForegroundColor(Color.parseColor("#FD472B"))
                .setClickSpan(
                    Color.parseColor("#FD472B"),
                    false
                ) {
                    // The browser is started from the top activity instead of this popup's
                    // context, and it gets the page address and a page title.
                    BrowserActivity.actionStart(
                        ActivityUtils.getTopActivity(),
                        "http://www.app-vendor.example/html/eula_recorder.html",
                        "用户协议"
                    )
                }
                .append("和")
                .append(
                    "《隐私政策》"
                )
                .setForegroundColor(Color.parseColor("#FD472B"))
                .setClickSpan(
                    Color.parseColor("#FD472B"),
                    false
                ) {
                    BrowserActivity.actionStart(
                        ActivityUtils.getTopActivity(),
                        "http://www.app-vendor.example/html/privacy_recorder.html",
                        "隐私政策"
                    )
                }
                .appendLine("了解详情")
                .append("    ")
                .append("在上述协议中，将向您明示我们如何提供服务并保证您的信息安全和用户权益，如何使用、收集、保存、共享和保护您的相关信息，以及为您提供了访问、修改和删除和您相关的信息的方式。我们严格按照您的授权，在上述协议约定的范围内收集、存储和使用您的注册信息、设备信息、日志信息，保障您的权益。如果您已充分阅读、理解上述协议，请点击“同意并继续“开始接受我们的服务。")
                .create()


            setOnclickNoRepeat(tvCancel, tvConfirm) {
                when (it) {
                    tvCancel -> {
                        // On both buttons the popup is dismissed first and the callback runs after
                        // the dismissal has been requested.
                        dismiss()
                        callbark.onCancel()
                    }
                    tvConfirm -> {
                        dismiss()
                        callbark.onConfirm()
                    }
                }
            }

        }
    }


    interface UserAgreementCallbark {
        fun onCancel()
        fun onConfirm()
    }
}
