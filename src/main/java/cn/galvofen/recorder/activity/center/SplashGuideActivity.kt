/*
 * Shows a guide screen with a two-page banner that cannot be swiped, a finish button, and a VIP
 * product list where one item can be selected. onCreate binds the lazily found views, the banner
 * adapter, the click handlers and the list adapter. The finish button opens MainActivity and
 * closes this screen. onResume runs doQuery(0) only once after isQuery has been set.
 */
package cn.galvofen.recorder.activity.center

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvofen.recorder.R
import cn.galvofen.recorder.activity.BaseActivity
import cn.galvofen.recorder.activity.home.MainActivity
import cn.galvofen.recorder.adapter.SplashGuideAdapter
import cn.galvofen.recorder.adapter.VipStoreAdapter
import cn.galvofen.recorder.entity.GuideData
import cn.galvofen.recorder.entity.ProductEntity
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner

class SplashGuideActivity : BaseActivity() {

    /**
     * These lazy lookups resolve on first access, so they work only after the layout has been set
     * in onCreate.
     */
    private val mBanner by lazy { findViewById<Banner<GuideData, SplashGuideAdapter>>(R.id.banner) }
    private val mNext by lazy { findViewById<ImageView>(R.id.btn_next) }
    private val mBtnFinish by lazy { findViewById<ImageView>(R.id.btn_finish) }
    private val mLLVipRoot by lazy { findViewById<LinearLayout>(R.id.ll_vip_root) }

    var index: Int = 0
    private var isQuery = false

    private val mRlvStoreList by lazy { findViewById<RecyclerView>(R.id.rlv_store_list) }
    /**
     * Holds the adapter position of the selected product and starts at 0.
     */
    var mStorePosition = 0
    private val mStoreAdapter: VipStoreAdapter by lazy {
        VipStoreAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (mStorePosition == position) return@setOnItemClickListener
                mStorePosition = position
                // Every item is cleared and then the tapped one is marked, so after a tap exactly
                // one ProductEntity has isSelect true. The casts expect every adapter item to be a
                // ProductEntity.
                mStoreAdapter.data.forEach {
                    (it as ProductEntity).isSelect = false
                }
                (mStoreAdapter.data[position] as ProductEntity).isSelect = true
                // A full refresh redraws both the old and the new selection.
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, SplashGuideActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_splash_guide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_guide)
        // titleBarMarginTop pushes rl_root down by the status bar height so the content is not
        // drawn under it.
        ImmersionBar
            .with(this)
            .titleBarMarginTop(findViewById(R.id.rl_root))
            .init()

        mBanner.addBannerLifecycleObserver(this)
        // With swiping disabled, the pages can change only through code.
        mBanner.setUserInputEnabled(false)
        mBanner.setAdapter(SplashGuideAdapter(
            mutableListOf(
                GuideData(R.mipmap.icon_guide_title_1, R.mipmap.icon_guide_content_1),
                GuideData(R.mipmap.icon_guide_title_2, R.mipmap.icon_guide_content_2)
            )
        ))

        mNext.setOnClickListener {
            next()
        }
        mBtnFinish.setOnClickListener {
            goHome()
        }



        mRlvStoreList.layoutManager = LinearLayoutManager(this)
        mRlvStoreList.adapter = mStoreAdapter

        initData()
    }

    override fun initView() {
    }

    private fun goHome() {
        startActivity(Intent(this@SplashGuideActivity, MainActivity::class.java))
        // Finishing here means Back from MainActivity does not return to the guide.
        finish()
    }

    override fun initData() {
    }

    private fun next() {
    }

    override fun onResume() {
        super.onResume()
        // isQuery works as a one-shot flag: the query runs on one resume and the flag is then
        // reset either way.
        if (isQuery) {
            doQuery(0)
        }
        isQuery = false
    }

    private fun createOrder(typeId: Int, wayId: Int) {
    }

    private var mOrderNo: String = ""
    private var mVipTypeName: String = ""



    private fun doQuery(flag: Int) {


    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
