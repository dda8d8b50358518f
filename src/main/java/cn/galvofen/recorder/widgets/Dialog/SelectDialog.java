/*
 * Shows a generic full-width dialog whose layout and clickable view ids come from the caller; only
 * the four-argument constructor sets them. onCreate sets that layout, stretches the window to the
 * screen width and registers this dialog as click listener on each listed id. Every click then
 * goes to a single OnCenterItemClickListener with the dialog and the clicked view, so the caller
 * switches on the view id. showDialog sets the gravity before showing, and animation sets the
 * enter and exit style.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.galvofen.recorder.R;

public class SelectDialog extends Dialog implements View.OnClickListener {

    private Window window;
    private Context context;
    private int layoutResID; //布局文件id
    private int[] listenedItems; //布局文件中的组件id

    public SelectDialog(Context context) {
        super(context);
    }

    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The window is cached here so showDialog and animation can configure it before the dialog is
     * created.
     */
    public SelectDialog(Context context, int resLayout, int[] ids) {
        super(context, R.style.dialog_custom);
        window = getWindow();
        this.context = context;
        layoutResID = resLayout;
        listenedItems = ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is applied on first show, not at construction, so the listed ids can only be
        // resolved from here on.
        setContentView(layoutResID);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.widthPixels; // 宽度设置为屏幕
        p.type = (WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG); // 设置窗口类型为附属对话框
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
        //添加选项监听
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * @param gravity dialog布局的位置
     */
    public void showDialog(int gravity) {
        // The gravity is set before show so it applies on the first layout; for example,
        // Gravity.BOTTOM anchors the dialog to the bottom edge.
        window.setGravity(gravity);
        show();
    }

    /**
     * @param style_id 设置dialog的进出动画
     */
    public void animation(int style_id) {
        // Set this before showing so the enter animation uses the style.
        window.setWindowAnimations(style_id);
    }

    @Override
    public void onClick(View v) {
        // Every registered click is forwarded as is and nothing is dismissed here. A listener must
        // be set before the first click, since it is called without a check.
        listener.OnCenterItemClick(this, v);
    }

    private OnCenterItemClickListener listener;

    /**
     * 接口回调，实现多个item点击
     */
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SelectDialog dialog, View view);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }
}
