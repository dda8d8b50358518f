/*
 * Shows an anchored popup list of languages from ConstantValue.mLanguageData and reports the one
 * the user picks. Choosing a language moves the select flag onto the tapped item, calls callBack
 * with it, and closes the popup.
 */
package cn.galvofen.recorder.widgets.xpopup

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import cn.galvofen.recorder.R
import cn.galvofen.recorder.adapter.LanguageListAdapter
import cn.galvofen.recorder.common.ConstantValue
import cn.galvofen.recorder.databinding.DialogPopupLanguageListBinding
import cn.galvofen.recorder.entity.LanguageListData

import com.lxj.xpopup.core.AttachPopupView

@SuppressLint("ViewConstructor")
class LanguageListDialog(context: Context, val callBack: (entity: LanguageListData) -> Unit) :
    AttachPopupView(context) {

    private val mBind: DialogPopupLanguageListBinding by lazy {
        DialogPopupLanguageListBinding.bind(popupImplView)
    }

    private val mAdapter: LanguageListAdapter by lazy {
        LanguageListAdapter().apply {
            // mAdapter refers to itself inside its own initializer. This works because the
            // listener only runs on a click, after the lazy value has been stored.
            setOnItemClickListener { _, _, position ->
                if (mAdapter.data[position].select) return@setOnItemClickListener
                for (i in mAdapter.data) {
                    i.select = false
                }
                // Because all flags were cleared just above, only one item in the list ends up
                // marked as selected.
                mAdapter.data[position].select = true
                callBack(mAdapter.data[position])
                dismiss()
            }
        }
    }

    override fun onCreate() {
        mBind.rlvList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            mAdapter.setNewInstance(ConstantValue.mLanguageData)
            it.adapter = mAdapter
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_language_list
    }
}
