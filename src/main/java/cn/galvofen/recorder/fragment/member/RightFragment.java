/*
 * Supplies its layout to BaseFragment and leaves view and data setup empty. Its only other
 * behavior is reporting page start on resume and page end on pause to Umeng analytics, both under
 * the name "RightFragment".
 */
package cn.galvofen.recorder.fragment.member;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.fragment.BaseFragment;

import com.umeng.analytics.MobclickAgent;

/**
 * The "用户反馈" tab of the VIP page: its layout only.
 */
public class RightFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vip_right;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RightFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RightFragment");
    }
}
