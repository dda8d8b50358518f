/*
 * Lists audio files found on the device so the user can pick one to import, either from a scanned
 * list, a name search or a separate file picker. initData scans for audio extensions in the
 * background, filters out share paths, keeps the result in mFileData and hands the same list to
 * the search adapter and DataRepository before telling the page adapter to refresh. Every pick
 * path ends in nextImport, which checks the file, copies it through ZFileUtils and then either
 * opens the transcription screen or posts it on the event bus, depending on mType. actionStart is
 * the entry point and opens the screen only after the storage permission is granted.
 */
package cn.galvofen.recorder.activity.tools

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.galvofen.recorder.R
import cn.galvofen.recorder.activity.BaseActivity
import cn.galvofen.recorder.adapter.FileChildItemAdapter
import cn.galvofen.recorder.adapter.FileListPageAdapter
import cn.galvofen.recorder.databinding.ActivityImportFileListBinding
import cn.galvofen.recorder.entity.TabLayoutEntity
import cn.galvofen.recorder.utils.ActivityOpenUtil
import cn.galvofen.recorder.utils.DataRepository
import cn.galvofen.recorder.utils.FileUtils
import cn.galvofen.recorder.utils.LiveEventConstant
import cn.galvofen.recorder.utils.PermissionsUtils
import cn.galvofen.recorder.utils.SharePathUtils
import cn.galvofen.recorder.utils.ZFileUtils
import cn.galvofen.recorder.utils.setOnclickNoRepeat
import cn.galvofen.recorder.widgets.TitleBarView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.permissions.OnPermissionCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zp.z_file.async.ZFileStipulateAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.zFileConfig
import com.zp.z_file.dsl.config
import com.zp.z_file.dsl.result
import com.zp.z_file.dsl.zfile

/**
 * Description: 导入文件列表
 */
class ImportFileListActivity : BaseActivity() {

    /**
     * Falls back to 0 when the extra is absent, which equals TYPE_IMPORT, so a plain launch
     * behaves as an import.
     */
    private val mType by lazy { intent.getIntExtra("type", 0) }

    private val mBind: ActivityImportFileListBinding by lazy {
        ActivityImportFileListBinding.bind(getRootView(this))
    }

    /**
     * Unfiltered source for the name search; it is only filled by the scan callback in initData,
     * so searching before the scan finishes matches nothing.
     */
    var mFileData: MutableList<ZFileBean> = arrayListOf()
    private val mPageAdapter by lazy {
        FileListPageAdapter(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_import_file_list

    override fun initView() {
        mBind.titleLayout.titleBar.run {
            setTitle("音频文件选择")
            setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
                override fun leftClick() {
                    finish()
                }

                override fun rightClick() {
                }
            })
        }
        SpanUtils.with(mBind.tvImportHint)
            .append("  如何从其他APP中导入音频文件？   ")
            .append("立即查看")
            .setForegroundColor(Color.parseColor("#4866FB"))
            .setUnderline()
            .create()

        mBind.tabLayout.run {
            setTabData(
                arrayListOf(
                    TabLayoutEntity("全部", R.mipmap.icon_table_all),
                    TabLayoutEntity("微信", R.mipmap.icon_table_wx),
                    TabLayoutEntity("QQ", R.mipmap.icon_table_qq),
                )
            )
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Tabs are the only way to change pages, because swiping is turned off on the
                    // pager below.
                    mBind.viewpager.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }

        mBind.viewpager.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            isUserInputEnabled = false
            adapter = mPageAdapter
        }
        // The launch type is passed to the pages as well as to the search adapter, so both routes
        // see the same mode.
        mPageAdapter.setDataPage(mType)

        // Attaches the text watcher and creates mSearchAdapter here, so the search list exists
        // before the scan callback fills it.
        initSearchList()
    }

    override fun initData() {
        // Only files whose extension is in the array given to start are collected; the callback
        // may receive null, in which case mFileData stays empty.
        ZFileStipulateAsync(this) { list: MutableList<ZFileBean>? ->
            list?.run {
                //过滤分享路径
                removeAll { it.filePath.contains(SharePathUtils.SHARE_URI_PATH) }
                // Share paths are removed from the list itself before copying, so mFileData,
                // DataRepository and the adapter all receive the filtered list.
                mFileData.addAll(this)
            }
            DataRepository.setZFileAudioData(list)
            mSearchAdapter.setNewInstance(list)
            mPageAdapter.notifyData()
        }.start(
            (arrayOf(
                "mp3", "aac", "wav", "m4a", "awb", "amr"
            ))
        )
    }

    override fun initEvent() {
        super.initEvent()
        mBind.run {
            setOnclickNoRepeat(
                tvImportHint, btnOpenSystemFile
            ) {
                // The clicked view is compared by identity against the two bound views to decide
                // which action runs.
                it?.run {
                    when (this) {
                        tvImportHint -> {
                            ActivityOpenUtil.getInstance()
                                .gotoPage(this@ImportFileListActivity, ImportByOtherGuideActivity::class.java)
                        }

                        btnOpenSystemFile -> {
                            openAppAllFile()
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开APP全部文件; 选完文件 返回即可
     */
    fun openAppAllFile() {
        zfile(this) {
            config {
                zFileConfig.apply {
                    //选择框样式
                    boxStyle = 2
                    //最多可选文件的个数
                    maxLength = 1
                    // Values are passed to the picker library as they stand.
                    maxSize = 1024
                    //自动选中，点击
                    clickAndAutoSelected = true
                    //仅仅返回结果，不需要二次点击处理业务
                    isNeedTwiceClick = false
                    // 类型过滤
                    fileFilterArray =
                        arrayOf("mp3", "aac", "wav", "m4a", "awb", "amr")
                    //标题位置
                    titleGravity = 1
                    //超出可选数量时的提示文字
                    maxLengthStr = "最多选择1个文件"
                    authority = "cn.galvofen.recorder.myfileprovider"
                }
            }
            // Only the first returned item is imported, which matches the picker limit of one
            // file.
            result { originPathList ->
                originPathList?.run {
                    if (size > 0) {
                        // An empty or null result imports nothing.
                        nextImport(get(0))
                    }
                }
            }
        }
    }

    private val mSearchAdapter: FileChildItemAdapter by lazy {
        FileChildItemAdapter().apply {
            type = mType
            addChildClickViewIds(R.id.btn_confirm)
            // The item is looked up by position in the adapter's current data, so after a search
            // it comes from the filtered list, not from mFileData.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_confirm -> {
                        nextImport(mSearchAdapter.data[position])
                    }
                }
            }
        }
    }

    private fun initSearchList() {
        mBind.run {

            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Trimmed text is checked, so input of only spaces hides the list just as
                    // empty input does.
                    if (!TextUtils.isEmpty(etInput.text.toString().trim()) && mFileData.size > 0) {
                        rlvSearchList.visibility = View.VISIBLE
                        val tempSearch = arrayListOf<ZFileBean>()
                        val text = etInput.text.toString().trim()
                        mFileData.forEach {
                            // A case-insensitive substring test: typing "rec" matches both
                            // "Record1.mp3" and "voice_REC.amr".
                            if (it.fileName.contains(text, ignoreCase = true)) {
                                tempSearch.add(it)
                            }
                        }
                        // Each keystroke swaps in a newly built list, so earlier results are
                        // replaced, not appended.
                        mSearchAdapter.setNewInstance(tempSearch)
                    } else {
                        rlvSearchList.visibility = View.GONE
                    }
                }
            })

            rlvSearchList.run {
                layoutManager = LinearLayoutManager(this@ImportFileListActivity);
                adapter = mSearchAdapter
            }
        }
    }

    /**
     * 下一步 导入文件操作
     */
    fun nextImport(zFileBean: ZFileBean) {
        // The scanned list can be stale, so the path is checked again before importing.
        if (!FileUtils.isFileExist(zFileBean.filePath)) {
            ToastUtils.showLong(
                "当前文件不存在!请检查文件后重试!"
            )
            // Asks the system to rescan the missing path, then stops without finishing the screen,
            // so the user can pick another file.
            com.blankj.utilcode.util.FileUtils.notifySystemToScan(zFileBean.filePath)
            return
        }
        // A null return is treated as failure; a non-null value is the record passed on by both
        // branches below.
        val recordFile = ZFileUtils.insertZFile(zFileBean)
        when {
            recordFile != null -> {
                when (mType) {
                    TYPE_IMPORT -> {
                        ToastUtils.showLong("导入成功")
                        // The top activity is used as the context; the extras tell
                        // AudioFile2TxtActivity that it was reached by import and which record to
                        // open.
                        val intent = Intent(
                            ActivityUtils.getTopActivity(),
                            AudioFile2TxtActivity::class.java
                        )
                        intent.putExtra("type_audio2txt_jump_type", TYPE_IMPORT)
                        intent.putExtra("type_audio2txt", recordFile)
                        ActivityUtils.startActivity(intent)
                    }

                    else -> {
                        // Any type other than TYPE_IMPORT delivers the record to observers of
                        // EVENT_IMPORT_CUT rather than opening a new screen.
                        LiveEventBus.get<Any>(LiveEventConstant.EVENT_IMPORT_CUT).post(recordFile)
                    }
                }
                // Runs only on success in either branch; on failure the screen stays open and
                // shows a toast.
                finish()
            }

            else -> ToastUtils.showLong(
                "导入文件失败，请检测相关权限！"
            )
        }
    }

    companion object {
        const val TYPE_IMPORT = 0
        const val TYPE_CUT = 1

        @JvmOverloads
        fun actionStart(type: Int = TYPE_IMPORT) {
            // The activity starts only inside onGranted, so it is never opened while the storage
            // permission is refused.
            PermissionsUtils.permissionsSD(
                ActivityUtils.getTopActivity(),
                object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        val intent = Intent(
                            ActivityUtils.getTopActivity(),
                            ImportFileListActivity::class.java
                        )
                        intent.putExtra("type", type)
                        ActivityUtils.startActivity(intent)
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        // Only the interface's default denied handling runs; no extra action is
                        // taken here.
                        super.onDenied(permissions, never)
                    }
                })
        }
    }
}
