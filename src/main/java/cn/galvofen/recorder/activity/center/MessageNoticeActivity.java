/*
 * Lists the user's feedback entries page by page, with pull-to-refresh and load-more, and opens
 * the detail screen for a tapped entry. The page counter is inherited: onResume and onRefresh
 * reset it to 1, onLoadMore advances it, and setErrorMessage steps a failed advance back. Each
 * request tells the presenter its refresh type. setFeedbackList uses that type to decide whether
 * to replace or extend messageNoticEntities, the list the adapter was built with. The suggestion
 * link opens FeedBackActivity.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.adapter.MessageNoticeAdapter;
import cn.galvofen.recorder.entity.MessageNoticEntity;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.pelredex.demo.network_api.beans.BaseResponse;
import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeActivity extends BaseActivity implements OnRefreshLoadMoreListener, TitleBarView.TitleBarClickListener, View.OnClickListener, UserContract.FeedbackListView, OnItemClickListener {

    private TitleBarView titleBarView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private UserContract.Presenter mPresenter;
    private MessageNoticeAdapter adapter;
    /**
     * The list is shared with the adapter and changed in place, so notifyDataSetChanged alone
     * updates the view.
     */
    private List<MessageNoticEntity> messageNoticEntities = new ArrayList<>();
    private RelativeLayout rlEmpty;
    private TextView tvSuggestion;


    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, MessageNoticeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData means every return from the detail or feedback
        // screen reloads the first page.
        page = 1;
        mPresenter.getFeedbackList(page, BaseResponse.RESULT_INIT);

    }

    @Override
    protected void initView() {
        new UserPresenter(this);
        titleBarView = findViewById(R.id.title_bar);
        smartRefreshLayout = findViewById(R.id.mRefreshLayout);
        recyclerView = findViewById(R.id.mRecyclerView);
        rlEmpty = findViewById(R.id.rl_empty);
        tvSuggestion = findViewById(R.id.tv_suggestion);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageNoticeAdapter(R.layout.item_message_notice, messageNoticEntities, this);
        recyclerView.setAdapter(adapter);

        tvSuggestion.setOnClickListener(this);
        titleBarView.setTitleBarClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Left empty because onResume performs the first load.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_suggestion:
                FeedBackActivity.actionStart(this);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; if the request fails, setErrorMessage moves it
        // back.
        page++;
        mPresenter.getFeedbackList(page, BaseResponse.RESULT_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getFeedbackList(page, BaseResponse.RESULT_REFRESH);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage ex) {
        // A failed load-more leaves page one ahead; step it back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        handleErrorAction(ex);
    }

    @Override
    public void setFeedbackList(List<MessageNoticEntity> feedbackEntityList, boolean isHasMore, int refreshType) {
        // Both indicators are stopped because this one callback serves init, refresh and load-more
        // results.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();

        if (recyclerView == null || adapter == null) {
            return;
        }
        // Load-more stays enabled only while the presenter reports further pages.
        if (isHasMore)
            smartRefreshLayout.setEnableLoadMore(true);
        else
            smartRefreshLayout.setEnableLoadMore(false);

        // Example: a refresh that returns 5 entries replaces a list of 20 with those 5, while a
        // load-more that returns 5 grows 20 to 25.
        if (refreshType != BaseResponse.RESULT_MORE) {
            messageNoticEntities.clear();
        }
        messageNoticEntities.addAll(feedbackEntityList);
        adapter.notifyDataSetChanged();
        // The empty view depends on the whole list, so an empty load-more page never shows it
        // while earlier entries remain.
        if (messageNoticEntities.size() == 0)
            rlEmpty.setVisibility(View.VISIBLE);
        else rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes messageNoticEntities directly; no header view is added to this
        // adapter.
        FeedBackInfoActivity.actionStart(this,messageNoticEntities.get(position).getId());
    }
}
