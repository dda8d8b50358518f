/*
 * Shows one feedback thread and lets the user post replies to it. The feedback id arrives in the
 * launching intent, and initData asks the presenter for the thread. setFeedbackInfoList then puts
 * the original message into a header view and refills the reply list that backs the adapter. A
 * reply goes out through the presenter; saveSuccess clears the input and requests the thread
 * again, so the new reply appears. The soft keyboard is hidden after sending and before leaving
 * the screen.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.adapter.FeedBackInfoAdapter;
import cn.galvofen.recorder.entity.FeedbackInfoEntity;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//意见反馈详情
public class FeedBackInfoActivity extends BaseActivity implements TitleBarView.TitleBarClickListener, View.OnClickListener, UserContract.FeedbackInfoView {

    private TitleBarView titleBarView;

    private int feedbackId;
    private RecyclerView mRecyclerView;
    private EditText edtReplay;
    private TextView tvSend;
    private UserContract.Presenter mPresenter;

    private FeedBackInfoAdapter adapter;
    View headerView;
    private CircleImageView criHead;
    private TextView tvTime;
    private TextView tvContent;
    /**
     * The same list instance is handed to the adapter in initView and is only ever cleared and
     * refilled, so the adapter keeps seeing the current replies.
     */
    private List<FeedbackInfoEntity.ReplyListBean> replyListBeans = new ArrayList<>();


    /**
     * Stores the id under the "feedbackId" extra, the same key initView reads back.
     */
    public static void actionStart(Activity activity, int feedbackId) {
        Intent intent = new Intent(activity, FeedBackInfoActivity.class);
        intent.putExtra("feedbackId", feedbackId);
        activity.startActivity(intent);
    }


    @Override
    protected void initView() {
        // The presenter instance is not kept here; mPresenter is assigned only in setPresenter,
        // and initData and onClick use it from there.
        new UserPresenter(this);
        ImmersionBar.with(this).keyboardEnable(true).init();
        titleBarView = findViewById(R.id.title_bar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        edtReplay = findViewById(R.id.edt_replay);
        tvSend = findViewById(R.id.tv_send);
        // Inflated without a parent and attached as the adapter's header at the end of initView,
        // so the original message scrolls above the replies.
        headerView = View.inflate(this, R.layout.feedback_info_head, null);
        criHead = headerView.findViewById(R.id.civ_headline);
        tvTime = headerView.findViewById(R.id.tv_chat_time);
        tvContent = headerView.findViewById(R.id.tv_content);
        // Falls back to 0 when the extra is missing, and that 0 is then requested as is.
        feedbackId = getIntent().getIntExtra("feedbackId", 0);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedBackInfoAdapter(replyListBeans);
        mRecyclerView.setAdapter(adapter);

        titleBarView.setTitleBarClickListener(this);
        tvSend.setOnClickListener(this);
        adapter.addHeaderView(headerView);


    }

    @Override
    protected void initData() {
        mPresenter.getFeedbackInfo(feedbackId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_detail;
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Whitespace-only input is rejected with a toast, but the text sent on the next
                // line is not trimmed.
                if (BeanUtils.isEmpty(edtReplay.getText().toString().trim())) {
                    ToastHelper.showDefaultToast("请输入内容");
                    break;
                }

                mPresenter.saveFeedbackReply(feedbackId, edtReplay.getText().toString());
                // The keyboard is hidden as soon as the request is issued, before the result
                // arrives in saveSuccess or setErrorMessage.
                hideInput();
                break;
        }

    }

    @Override
    public void leftClick() {
        // isSHowKeyboard probes by hiding and reshowing the keyboard, so hideInput is still needed
        // afterwards to actually close it before finishing.
        if (isSHowKeyboard(this, titleBarView)) {
            hideInput();
        }
        finish();
    }

    /**
     * Detects a visible soft keyboard by hiding it. hideSoftInputFromWindow returns true only when
     * something was really hidden, and in that case the keyboard is shown again, so the probe
     * leaves it as it found it.
     */
    public static boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        boolean ishide = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (ishide) {
            imm.showSoftInput(v, 0);
            return true;
        }

        return false;
    }

    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor view exists, and then there is
        // nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    public void setFeedbackInfoList(FeedbackInfoEntity feedbackInfoEntity) {
        if (BeanUtils.isEmpty(feedbackInfoEntity))
            return;
        // The header avatar comes from the cached user_avatar preference, not from the feedback
        // entity.
        Glide.with(this).load(SharedPreferencesHelper.getString("user_avatar")).into(criHead);
        tvTime.setText(feedbackInfoEntity.getCreatedTime());
        tvContent.setText(feedbackInfoEntity.getData());
        // Clearing before addAll makes each reload replace the replies instead of appending
        // duplicates after a reply is sent.
        replyListBeans.clear();
        replyListBeans.addAll(feedbackInfoEntity.getReplyList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveSuccess() {
        // 发送成功
        edtReplay.setText("");
        // Fetches the whole thread again, which routes back through setFeedbackInfoList.
        mPresenter.getFeedbackInfo(feedbackId);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage ex) {
        handleErrorAction(ex);
    }
}
