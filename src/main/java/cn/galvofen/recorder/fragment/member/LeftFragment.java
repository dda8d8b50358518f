/*
 * Shows a banner of four mipmap images with a circle indicator, and reports when the page is
 * visible to Umeng analytics. BaseFragment drives it through getLayoutResId for the layout and
 * initView, which builds the banner; initData has nothing to load.
 */
package cn.galvofen.recorder.fragment.member;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.fragment.BaseFragment;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class LeftFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vip_left;
    }

    @Override
    protected void initView() {
        initWidget();
    }

    private void initWidget() {
        // mContentView must already hold the inflated layout containing this id, or banner is null
        // and the chained setAdapter call throws.
        Banner banner = mContentView.findViewById(R.id.banner);
        //创建数据源
        List<Integer> mDatas = new ArrayList<>();
        // List order is display order; each entry is a drawable resource id rather than a loaded
        // image.
        mDatas.add(R.mipmap.ic_banner_1);
        mDatas.add(R.mipmap.ic_banner_2);
        mDatas.add(R.mipmap.ic_banner_3);
        mDatas.add(R.mipmap.ic_banner_4);

        class BannerAdapter extends BannerImageAdapter<Integer> {

            public BannerAdapter(List<Integer> datas) {
                super(datas);
            }

            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                // Glide loads the resource id into the holder's image view and ties the load to
                // that item view's lifecycle.
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }

        BannerAdapter bannerAdapter = new BannerAdapter(mDatas);
        // The fragment is registered as the lifecycle owner, so the banner follows this fragment's
        // lifecycle.
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd must pass the same page name so that Umeng pairs the two
        // calls.
        MobclickAgent.onPageStart("LeftFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LeftFragment");
    }

    //页面销毁时调用
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }


}
