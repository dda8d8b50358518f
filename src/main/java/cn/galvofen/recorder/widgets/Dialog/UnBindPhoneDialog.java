/*
 * Shows a full-width dialog whose layout and clickable view ids are chosen by the caller; only the
 * four-argument constructor stores them and the window. The layout is set in onCreate, which then
 * widens the window to the screen, allows cancel on outside touch and makes this dialog the click
 * listener of each given id. Each click reaches the single OnCenterItemClickListener together with
 * this dialog, so one callback can handle every option and dismiss when it chooses.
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

public class UnBindPhoneDialog extends Dialog implements View.OnClickListener {

    private Window window;
    private Context context;
    private int layoutResID; //布局文件id
    private int[] listenedItems; //布局文件中的组件id

    public UnBindPhoneDialog(Context context) {
        super(context);
    }

    public UnBindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UnBindPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The window reference is captured here so gravity and animation can be set before first show.
     */
    public UnBindPhoneDialog(Context context, int resLayout, int[] ids) {
        super(context, R.style.dialog_custom);
        window = getWindow();
        this.context = context;
        layoutResID = resLayout;
        listenedItems = ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the constructor and is applied only on first show, so the view
        // ids are resolvable from here on.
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
        // The gravity is applied before show, so the first layout uses it; for example,
        // Gravity.CENTER centres the dialog.
        window.setGravity(gravity);
        show();
    }

    /**
     * @param style_id 设置dialog的进出动画
     */
    public void animation(int style_id) {
        // Call before showDialog so the enter animation already uses this style.
        window.setWindowAnimations(style_id);
    }

    @Override
    public void onClick(View v) {
        // The listener is called with no null check, so set it before the dialog can be clicked.
        // Clicks do not dismiss the dialog on their own.
        listener.OnCenterItemClick(this, v);
    }

    private OnCenterItemClickListener listener;

    /**
     * 接口回调，实现多个item点击
     */

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(UnBindPhoneDialog dialog, View view);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }
}
