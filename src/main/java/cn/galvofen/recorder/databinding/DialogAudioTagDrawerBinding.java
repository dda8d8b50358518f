package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

/**
 * dialog_audio_tag_drawer.xml 的 ViewBinding 类。
 *
 * <p>该类实现 {@link ViewBinding}，提供对布局中各视图的引用。
 */
public final class DialogAudioTagDrawerBinding implements ViewBinding {

    /** 最外层根节点 LinearLayout */
    private final LinearLayout rootView;

    /** RecyclerView，标签列表 */
    public final RecyclerView rlvList;

    /** TextView，标签计数 */
    public final TextView tvCount;

    /** TextView，对话框标题 */
    public final TextView tvTitle;

    /**
     * 私有构造，仅由 {@link #bind(View)} 调用。
     *
     * @param rootView 最外层根节点 LinearLayout
     * @param rlvList 标签列表 RecyclerView
     * @param tvCount 标签计数 TextView
     * @param tvTitle 对话框标题 TextView
     */
    private DialogAudioTagDrawerBinding(
            LinearLayout rootView, RecyclerView rlvList, TextView tvCount, TextView tvTitle) {
        this.rootView = rootView;
        this.rlvList = rlvList;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    /**
     * 返回最外层根节点。
     *
     * @return 根节点 LinearLayout
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 通过 {@link LayoutInflater} inflate 布局，并绑定视图。
     *
     * @param inflater 布局填充器
     * @return 创建好的 DialogAudioTagDrawerBinding 实例
     */
    public static DialogAudioTagDrawerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 通过 {@link LayoutInflater} inflate 布局并绑定，支持指定父容器和是否立即添加。
     *
     * @param inflater 布局填充器
     * @param parent 父容器，可为 {@code null}
     * @param attachToParent 是否将 inflate 后的根视图添加到 parent
     * @return 创建并绑定好的 DialogAudioTagDrawerBinding 实例
     */
    public static DialogAudioTagDrawerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so addView below is the only attach.
        // If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_audio_tag_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已 inflate 的根 View，按 ID 在视图树中查找对应视图。
     *
     * @param rootView inflate 后得到的布局根 View
     * @return 绑定好的 DialogAudioTagDrawerBinding 实例
     * @throws NullPointerException 当布局中缺少必要的 ID 时抛出
     */
    public static DialogAudioTagDrawerBinding bind(View rootView) {
        // Checked in the order rlv_list, tv_count, tv_title. The exception names only the first
        // missing id.
        int id = R.id.rlv_list;
        RecyclerView rlvList = rootView.findViewById(id);
        if (rlvList == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.tv_count;
        TextView tvCount = rootView.findViewById(id);
        if (tvCount == null) {
            throw missingRequiredViewException(rootView, id);
        }

        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingRequiredViewException(rootView, id);
        }

        // A root other than LinearLayout throws ClassCastException here, after every child lookup
        // has passed.
        return new DialogAudioTagDrawerBinding(
                (LinearLayout) rootView, rlvList, tvCount, tvTitle);
    }

    /**
     * 缺少必需视图时抛出的异常，包含资源 ID 的完整名称。
     *
     * @param rootView 布局根 View
     * @param id 缺失视图的资源 ID
     * @return 对应的 NullPointerException
     */
    private static NullPointerException missingRequiredViewException(
            View rootView, int id) {
        // If id is not defined in rootView's resources, Resources.NotFoundException is thrown
        // instead. The message is the prefix plus package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
