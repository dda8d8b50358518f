/*
 * Shows a grid of four share targets in a window stretched to fill the screen, and sends the same
 * web link to whichever target is tapped. The link's URL, title and description come from string
 * resources, and its thumbnail is the launcher icon. initData fills data with TabEntity items
 * carrying the type codes below, and onItemClick maps the tapped item's code to a SHARE_MEDIA
 * platform for a ShareAction. Only the QQ and QZONE shares attach umShareListener, which closes
 * the screen on a result or an error. onActivityResult hands results to UMShareAPI so the library
 * can finish shares that return through another app.
 */
package cn.galvofen.recorder.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.adapter.ShareAdapter;
import cn.galvofen.recorder.entity.TabEntity;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    private RecyclerView mRecyclerView;


    public static void actionStart(Activity context) {
        context.startActivity(new Intent(context, ShareActivity.class));
    }

    /**
     * Insertion order is both the grid order and the index that onItemClick reads with
     * data.get(position), so the adapter must be built from this same list.
     */
    private List<TabEntity> data = new ArrayList<>();

    private ShareAdapter shareAdapter;

    //1: 微信  2: 朋友圈  3： QQ 4： QQ空间
    public final static String WEIXIN = "1";
    /**
     * Type codes stored in each TabEntity and matched by the switch in onItemClick. They must stay
     * compile-time constants to be usable as case labels, and an item with any other code does
     * nothing when tapped.
     */
    public final static String MOMENTS = "2";
    public final static String QQSHARE = "3";
    public final static String QQSPACE = "4";


    @Override
    protected void initView() {
        // Forces the window to full size whatever the theme's default window size is, then centres
        // it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().setGravity(Gravity.CENTER);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Tapping the surrounding layout closes the screen just like the cancel button.
        findViewById(R.id.layout_group).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in initView, so the navigation bar is hidden again
        // after returning from a share target or another screen.
        hideBottomUIMenu();
    }

    @Override
    protected void initData() {

        data.add(new TabEntity("微信", R.mipmap.ic_share_wx, WEIXIN));
        data.add(new TabEntity("QQ", R.mipmap.ic_qq, QQSHARE));
        data.add(new TabEntity("朋友圈", R.mipmap.ic_share_wxspace, MOMENTS));
        data.add(new TabEntity("QQ空间", R.mipmap.ic_qq_space, QQSPACE));
        shareAdapter = new ShareAdapter(R.layout.item_share, data);

        // A span count of 4 matches the four entries, so they sit in a single row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_group:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void hideBottomUIMenu() {//隐藏虚拟按键，并且全屏
        // API 12–18 get only the hidden navigation bar, API 19 and later also get fullscreen with
        // immersive-sticky, and API 11 and below set no flags.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the list built in initData. For example, position 1 is the QQ entry
        // with code "3", which leads to SHARE_MEDIA.QQ.
        String type = data.get(position).getType();
        // A new UMWeb is built on every tap from resources, so changing the strings or the icon
        // changes every platform's share at once.
        UMWeb web = new UMWeb(getString(R.string.share_url));
        web.setTitle(getString(R.string.share_app_name));//标题
        web.setThumb(new UMImage(ShareActivity.this, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(getString(R.string.share_desc));//描述
        switch (type) {
            case WEIXIN:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .share();
                break;
            case MOMENTS:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .share();
                break;
            case QQSHARE:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case QQSPACE:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }

    /**
     * onResult and onError close the screen. onStart and onCancel leave it open, so after
     * cancelling the user can pick another target.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs the platform and error message before closing.
            LogUtils.d("share-----SHARE_MEDIA:" + platform + "|err=" + t.getMessage());
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
