// Stand-in for XPopup 2.x BasePopupView: a full-screen layer over the activity's content holding the layout of
// getImplLayoutId(); onCreate() runs once on the first show, and the callback hears of each dismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Makes the popup's own view; by default the layout of getImplLayoutId(). */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Where the popup's view sits on the screen; the subclasses move it. */
    void place(LayoutParams lp, View content) {
        lp.gravity = Gravity.CENTER;
    }

    public View getPopupImplView() {
        return implView;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (implView == null) {
            implView = createImplView();
            implView.setClickable(true); // a tap on the popup itself is not a tap outside
            addView(implView);
            setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
            onCreate();
        }
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
        place((LayoutParams) implView.getLayoutParams(), content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        // Posted, as the library tells it after its closing animation: whatever the popup does right
        // after dismiss() comes first.
        SimpleCallback callback = popupInfo.xPopupCallback;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onDismiss(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }
}
