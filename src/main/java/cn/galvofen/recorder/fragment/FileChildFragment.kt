/*
 * Shows importable audio files from DataRepository.zFileAudioData_2, either all of them or only
 * those under wxPaths or qqPaths, as chosen by the "index" argument. A confirmed file is imported
 * through ZFileUtils.insertZFile. The "type" argument then decides between opening
 * AudioFile2TxtActivity and posting the result on LiveEventBus. loadList refills the adapter and
 * shows either the empty layout or the list.
 */
package cn.galvofen.recorder.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvofen.recorder.R
import cn.galvofen.recorder.activity.tools.AudioFile2TxtActivity
import cn.galvofen.recorder.adapter.FileChildItemAdapter
import cn.galvofen.recorder.utils.DataRepository
import cn.galvofen.recorder.utils.LiveEventConstant
import cn.galvofen.recorder.utils.ZFileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zp.z_file.content.ZFileBean
import java.io.Serializable

class FileChildFragment : BaseFragment() {
    /**
     * A missing arguments bundle or a missing key both give 0; the null check keeps
     * requireArguments from throwing.
     */
    private val mIndex: Int by lazy { if (arguments != null) requireArguments().getInt("index", 0) else 0 }
    private val mType: Int by lazy { if (arguments != null) requireArguments().getInt("type", 0) else 0 }

    /**
     * Built on first use, so mType is read at that moment; a tap on an item's btn_confirm imports
     * the ZFileBean at that adapter position.
     */
    private val mAdapter: FileChildItemAdapter by lazy {
        FileChildItemAdapter().apply {
            type = mType
            addChildClickViewIds(R.id.btn_confirm)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btn_confirm) {
                    importFile(data[position] as ZFileBean)
                }
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_file_child

    override fun initData() {
        loadList()
    }

    /**
     * Public so it can be called again to refresh; an mIndex other than 0, 1 or 2 leaves the
     * adapter's data unchanged before the visibility toggle.
     */
    fun loadList() {
        if (isViewCreated) {
            when (mIndex) {
                0 -> {
                    mAdapter.setNewInstance(DataRepository.zFileAudioData_2)
                }

                1 -> {
                    mAdapter.setNewInstance(getPathList(wxPaths))
                }

                2 -> {
                    mAdapter.setNewInstance(getPathList(qqPaths))
                }
            }
            (getView(R.id.layout_empty) as RelativeLayout).visibility =
                if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            (getView(R.id.rlv_list) as RecyclerView).visibility =
                if (mAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    val wxPaths = arrayListOf(
        "/storage/emulated/0/tencent/MicroMsg/Download/",
        "/storage/emulated/0/Download/WeiXin/",
        "/storage/emulated/0/Pictures/WeiXin/"
    )

    val qqPaths = arrayListOf(
        "/storage/emulated/0/Pictures/QQ/",
        "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
        "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQ_business/"
    )

    // 只保留路径包含任一给定目录的文件
    private fun getPathList(paths: ArrayList<String>): MutableList<ZFileBean> {
        // Filters the repository list itself: entries are removed from this same object, which is
        // then returned.
        val zFileAudioData = (DataRepository.zFileAudioData_2) as MutableList<ZFileBean>
        if (zFileAudioData.size > 0) {
            // Walking from the end keeps removeAt from shifting entries not yet checked.
            for (i in (zFileAudioData.size - 1) downTo 0) {
                val data = zFileAudioData[i]
                var isRemove = true
                for (path in paths) {
                    // Case-insensitive substring test, e.g. a filePath of
                    // /storage/emulated/0/Download/WeiXin/a.mp3 matches the second wxPaths entry
                    // and is kept.
                    if (isRemove && data.filePath.contains(path, true)) {
                        isRemove = false
                    }
                }
                if (isRemove) {
                    zFileAudioData.removeAt(i)
                }
            }
        }
        return zFileAudioData
    }

    override fun initView() {
        (getView(R.id.rlv_list) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    /**
     * 导入
     */
    private fun importFile(fileData: ZFileBean) {
        // A null result from insertZFile skips both branches silently.
        ZFileUtils.insertZFile(fileData)?.apply {
            if (mType == 0) {
                ToastUtils.showLong("导入成功")
                val intent = Intent(ActivityUtils.getTopActivity(), AudioFile2TxtActivity::class.java)
                intent.putExtra("type_audio2txt_jump_type", 0)
                // Inside apply, this is the object insertZFile returned, passed on as the
                // serializable extra.
                intent.putExtra("type_audio2txt", this as Serializable)
                ActivityUtils.startActivity(intent)
            } else {
                // Any other type posts the imported object to EVENT_IMPORT_CUT listeners and
                // finishes the host activity if it is still attached.
                LiveEventBus.get<Any>(LiveEventConstant.EVENT_IMPORT_CUT).post(this)
                activity?.finish()
            }
        }
    }
}
