/*
 * A base fragment that wraps each subclass layout in a shared frame with an error, empty and
 * loading overlay, and loads data lazily the first time the fragment is both created and visible.
 * onCreateView inflates the frame, and init stacks the subclass content under the overlay;
 * subclasses fill in getLayoutResId, initView and initData. loadData, triggered from
 * onActivityCreated or setUserVisibleHint, sets a flag so the visibility path runs initData at
 * most once. It also offers optional EventBus hooks, a progress dialog, server error handling and
 * status bar styling through ImmersionBar.
 */
package cn.galvofen.recorder.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;
import cn.galvofen.recorder.receiver.NetBroadCastListener;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.widgets.Dialog.CommonProgressDialog;
import cn.galvofen.recorder.widgets.ErrorCustomView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends ImmersionFragment {
    protected FrameLayout mFrameLayout;
    protected ErrorCustomView mErrorCustomView;
    protected View mErrorView;
    protected View mContentView;
    protected int page = 1;
    private CommonProgressDialog mSubmitDialog;
    protected OnFragmentInteractionListener mListener;

    /**
     * 根View
     */
    protected View mRootView;

    /**
     * Fragment关联的Activity
     */
    protected Activity mContext;

    /**
     * 标志位，判断当前Fragment视图是否已经初始化完毕
     */
    public boolean isViewCreated;

    /**
     * 加载完毕
     */
    private boolean isLoadDataCompleted;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is opt-in through isRegisterEventBus, and onDestroy checks the same method,
        // so a subclass override must return a constant value to keep registration and
        // unregistration paired.
        if (isRegisterEventBus()) {
            EveBusUtil.register(this);
        }
    }


    protected View useCustomLayout() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 初始化根View
        mRootView = inflater.inflate(R.layout.fragment_base, container, false);
        // init must run before initView so that subclasses can look up views inside mContentView,
        // which init inflates.
        init();
        // 初始化view
        initView();
        // Set only after initView, so setUserVisibleHint cannot trigger loadData before the
        // subclass views exist.
        isViewCreated = true;
        return mRootView;
    }

    private void init() {
        mFrameLayout = mRootView.findViewById(R.id.view_content);
        if (useCustomLayout() == null) {
            // Inflated with mContext, which onAttach(Activity) sets. The fragment must therefore
            // be attached before onCreateView.
            mErrorView = LayoutInflater.from(mContext).inflate(R.layout.layout_timeout, mFrameLayout, false);
            mErrorCustomView = mErrorView.findViewById(R.id.mErrorView);
            mErrorCustomView.setReLoadListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reLoadData();
                }
            });
        } else {
            mErrorView = useCustomLayout();
        }
        // Content is added before the error view, so the error view is drawn on top when both are
        // in the FrameLayout. The error view then starts hidden.
        mContentView = LayoutInflater.from(mContext).inflate(getLayoutResId(), mFrameLayout, false);
        mFrameLayout.addView(mContentView);
        mFrameLayout.addView(mErrorView);
        mErrorView.setVisibility(View.GONE);

    }

    /**
     * The default retry only swaps the overlay back to the content. Subclasses that override it
     * can refetch.
     */
    protected void reLoadData() {
        hideErrorView();
    }

    /**
     * 显示错误页面
     */
    protected void showErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        mErrorCustomView.showNetworkError();
    }

    /**
     * 显示空页面
     */
    protected void showEmptyView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        mErrorCustomView.showEmpty();
    }

    /**
     * 隐藏错误页面
     */
    protected void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载中页面
     */
    protected void showLoadingView() {
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        mErrorCustomView.showLoading();
    }

    /**
     * 加载布局
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The isLoadDataCompleted guard makes this path load at most once. If the fragment
            // becomes visible before its view exists, nothing happens here, and onActivityCreated
            // loads instead.
            if (isViewCreated && !isLoadDataCompleted) {
                loadData();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This path runs for a fragment visible when created, such as the current page of a pager.
        // It does not check isLoadDataCompleted.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    protected void loadData() {
        // The flag is set before initData runs, so a failing initData is not retried by later
        // visibility changes.
        isLoadDataCompleted = true;
        initData();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object object, int viewId);
    }


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {

            mListener = (OnFragmentInteractionListener) context;

            throw new ClassCastException(context.toString()

                    + " must implement OnFragmentInteractionListener");

        } catch (Exception e) {

        }

    }

    //小tip，对于onAttach()方法，低于API 23只能传递Activity，而高于API 23可以传递Context，二者最好都实现。
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        this.mContext = activity;
        // On API 23 and above, the listener is cast in onAttach(Context). The cast here is limited
        // to older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            try {

                mListener = (OnFragmentInteractionListener) activity;

                throw new ClassCastException(activity.toString()

                        + " must implement OnFragmentInteractionListener");

            } catch (Exception e) {

            }

        }

    }


    @Override

    public void onDetach() {

        super.onDetach();

        // The listener is cleared on detach so the fragment does not hold the host activity after
        // it goes away.
        mListener = null;

    }

    @Override
    public void initImmersionBar() {
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    @Override
    public boolean immersionBarEnabled() {

        return true;
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }


    protected void onTouchEvent(MotionEvent ev) {

    }

    public <T extends View> T getView(int id) {

        // The lookup searches the whole root, including the frame and overlay. A missing id fails
        // immediately. For example, id 2131230822 yields the message "view 0x7f080066 doesn't
        // exist".
        View view = mRootView.findViewById(id);

        if (view == null) {

            throw new IllegalArgumentException("view 0x"

                    + Integer.toHexString(id) + " doesn't exist");

        }

        return (T) view;

    }

    protected void handleErrorAction(ErrorMessage errorMessage) {
        // A null or empty error message is ignored.
        if (BeanUtils.isEmpty(errorMessage)) {
            return;
        }
        int int_code = errorMessage.getCode();
        String message = errorMessage.getMessage();
        // Codes 400001 and 1010 both open the login screen. Any other code is shown as a toast of
        // code and message, so code 500 with message "fail" shows "500:fail".
        if (400001 == int_code) {
            //跳转登录页面
            LoginActivity.actionStart(getActivity());
        } else if (1010 == int_code) {
            LoginActivity.actionStart(getActivity());
        } else {
            ToastHelper.showDefaultToast(int_code + ":" + message);
        }
    }

    protected void showCommonSubmitDialog(String msg) {
        String message;
        // A null or empty msg falls back to the default loading text.
        if (!StringUtils.isNotEmpty(msg)) {
            message = "加载中...";
        } else {
            message = msg;
        }
        // Each call creates a new dialog and overwrites the field, so dismissCommonSubmiDialog and
        // onDestroy act only on the most recent one.
        mSubmitDialog = new CommonProgressDialog(getActivity(), R.style.dialog_common_loading, message);
        mSubmitDialog.show();
    }

    protected void dismissCommonSubmiDialog() {
        if (mSubmitDialog != null && mSubmitDialog.isShowing()) {
            mSubmitDialog.dismiss();
        }
    }


    //判断是否注册EventBus
    protected boolean isRegisterEventBus() {
        return false;
    }


    protected void receiveEvent(Eve event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Eve event) {
        // Null events are dropped before they reach the subclass hook. Delivery happens on the
        // main thread, so receiveEvent may touch views.
        if (event != null) {
            receiveEvent(event);
        }
    }

    //接收粘性事件
    protected void receiveStickyEvent(Eve event) {
    }

    /**
     * Sticky delivery also hands over an event posted before registration, so a fragment created
     * later still sees the last one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Eve event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed on destroy whether or not it is showing.
        if (mSubmitDialog != null) {
            mSubmitDialog.dismiss();
        }
        if (isRegisterEventBus()) {
            EveBusUtil.unregister(this);
        }
        try {
            // A new NetBroadCastListener is built from the current activity and then unregistered.
            // Any exception is only printed, so destruction continues.
            NetBroadCastListener listener = new NetBroadCastListener(getActivity());
            listener.unregister();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
}
