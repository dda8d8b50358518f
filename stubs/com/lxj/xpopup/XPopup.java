// Stand-in for XPopup 2.x: XPopup.Builder sets how a popup behaves and shows custom popups or a simple confirm
// popup (title, content, cancel and confirm buttons).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        /** The stand-in never focuses an input field on its own; false is what the callers ask. */
        public Builder autoFocusEditText(boolean autoFocus) {
            return this;
        }

        /** The stand-in never opens the soft keyboard on its own; false is what the callers ask. */
        public Builder autoOpenSoftInput(boolean autoOpen) {
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** The blur is drawn as the plain dim shadow. */
        public Builder hasBlurBg(boolean blur) {
            if (blur) info.hasShadowBg = true;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            info.hasShadowBg = shadow;
            return this;
        }

        /** Popups here lie over the content only, so the status bar is never shaded. */
        public Builder hasStatusBarShadow(boolean shadow) {
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected View createImplView() {
                    LinearLayout box = new LinearLayout(context);
                    box.setOrientation(LinearLayout.VERTICAL);
                    // The confirm popup here is a plain white box holding the title, the content
                    // and two equal-width buttons. The library's confirm popup uses its own layout
                    // and styling, so only the texts, the hidden cancel button and the listeners
                    // match it.
                    box.setBackgroundColor(0xFFFFFFFF);
                    int pad = (int) (getResources().getDisplayMetrics().density * 16);
                    box.setPadding(pad, pad, pad, pad);
                    TextView titleView = new TextView(context);
                    titleView.setText(title);
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    titleView.setTextSize(17);
                    TextView contentView = new TextView(context);
                    contentView.setText(content);
                    contentView.setPadding(0, pad, 0, pad);
                    LinearLayout buttons = new LinearLayout(context);
                    Button cancel = new Button(context);
                    // A null cancelText or confirmText leaves that button blank here, while the
                    // library's confirm popup falls back to its own default labels.
                    cancel.setText(cancelText);
                    cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
                    cancel.setOnClickListener(v -> {
                        if (cancelListener != null) cancelListener.onCancel();
                        dismiss();
                    });
                    Button confirm = new Button(context);
                    confirm.setText(confirmText);
                    confirm.setOnClickListener(v -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                        dismiss();
                    });
                    buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    buttons.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    box.addView(titleView);
                    box.addView(contentView);
                    box.addView(buttons);
                    box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    return box;
                }
            });
        }
    }
}
