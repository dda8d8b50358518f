/*
 * Shows the supported recognition languages in two groups, a recommended few and the full list,
 * and hands the tapped language back to whoever registered a callback. A caller sets the static
 * callback and a type with setCallback before the screen opens. A child tap passes that type, with
 * the language's display name and value, to the callback, then clears it and closes. initData
 * fills the groups before the grouped adapter is built over them.
 */
package cn.galvofen.recorder.activity.tools;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.adapter.language.MemberViewHolder;
import cn.galvofen.recorder.adapter.language.TeamViewHolder;
import cn.galvofen.recorder.common.Language;
import cn.galvofen.recorder.entity.LanguageTeam;
import cn.galvofen.recorder.listener.LanguageSelectCallback;

import com.blankj.utilcode.util.LogUtils;
import com.githang.groundrecycleradapter.GroupItemDecoration;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.githang.groundrecycleradapter.OnChildClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 支持语种列表
 */

public class LanguageSelectActivity extends BaseActivity implements View.OnClickListener {

    private Activity mContext;
    private LinearLayout back;
    private TextView pageNameTxt;

    private RecyclerView recyclerView;
    private List<LanguageTeam> teamList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance and outlives any one of them. It holds one pending
     * selection and is cleared after use.
     */
    private static LanguageSelectCallback selectCallback;
    /**
     * Caller-chosen tag passed back unchanged with the selection. It is never cleared, so it keeps
     * its value until the next setCallback.
     */
    private static int mType = 0;

    @Override
    protected void initView() {
        mContext = this;
        init();
    }

    @Override
    protected void initData() {
        initLanguageData();
        initRv();
    }

    private void init() {
        initHeadLayout();
    }


    private void initRv() {
        LayoutInflater inflater = LayoutInflater.from(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Group rows use the team title layout and child rows use the language layout; each
        // group's row count comes from its member list.
        GroupRecyclerAdapter<LanguageTeam, TeamViewHolder, MemberViewHolder> recyclerAdapter = new GroupRecyclerAdapter<LanguageTeam, TeamViewHolder, MemberViewHolder>(teamList) {
            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new TeamViewHolder(inflater.inflate(R.layout.item_team_title, parent, false));
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new MemberViewHolder(inflater.inflate(R.layout.item_language, parent, false), mContext);
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).getMembers().get(childPosition));
            }

            @Override
            protected int getChildCount(LanguageTeam group) {
                return group.getMembers().size();
            }
        };
        recyclerView.setAdapter(recyclerAdapter);

        GroupItemDecoration itemDecoration = new GroupItemDecoration(recyclerAdapter);
        itemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        itemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        recyclerView.addItemDecoration(itemDecoration);

        // Reads the tapped member's name and value from the same group object the adapter
        // displays.
        recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {
                LanguageTeam group = recyclerAdapter.getGroup(groupPosition);
                String title = group.getMembers().get(childPosition).getName();
                String value = group.getMembers().get(childPosition).getValue();
                setItemSelectCallback(title, value);
            }
        });
    }

    /**
     * 语种Item选中回调通知
     *
     * @param name  ：显示名称
     * @param value ：服务器识别标识值
     */
    private void setItemSelectCallback(String name, String value) {
        // With no registered callback the tap is ignored and the screen stays open. Once used, the
        // callback is cleared, so a repeat tap does nothing.
        if (selectCallback != null) {
            selectCallback.languageCategory(mType, name, value);
            selectCallback = null;
            finish();
        }
    }

    /**
     * Builds two groups in order: 推荐 with AUTO, ZH and EN, then 全部 with every Language constant
     * except the first.
     */
    private void initLanguageData() {
        List<Language> list = new ArrayList<>();
        list.add(Language.AUTO);
        list.add(Language.ZH);
        list.add(Language.EN);

        teamList.add(new LanguageTeam("推荐", list));

        List<Language> al = new ArrayList<>();
        Collections.addAll(al, Language.values()); //添加语种
        // remove(0) resolves to the int index overload, so it drops the first declared constant by
        // position, not AUTO by value.
        al.remove(0); //剔除AUTO自动识别

        teamList.add(new LanguageTeam("全部", al));

        // Only logs the members of the recommended group; the data is not changed.
        if (teamList.size() > 0) {
            for (int i = 0; i < teamList.size(); i++) {
                if (teamList.get(i).title.equals("推荐")) {
                    List<Language> member = teamList.get(i).getMembers();
                    if (member.size() > 0) {
                        for (int j = 0; j < member.size(); j++) {
                            LogUtils.e("数据加工后---" + member.get(j).getName() + ":" + member.get(j).getValue());
                        }
                    }
                }
            }
        }
    }

    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(this);
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("识别语言");
        }
    }

    /**
     * Must be called before the screen opens, or a tap has no one to notify. A later call replaces
     * any unused callback.
     */
    public static void setCallback(LanguageSelectCallback callback, int type) {
        selectCallback = callback;
        mType = type;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_selecte;
    }
}
