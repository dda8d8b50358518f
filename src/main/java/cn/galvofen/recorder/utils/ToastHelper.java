/*
 * Shows toasts. Plain text goes through Toast.makeText. The two custom messages inflate a
 * view-binding layout, set its text, and share show(), which centres them on screen. Only the
 * duration differs between them.
 */
package cn.galvofen.recorder.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.galvofen.recorder.App;
import cn.galvofen.recorder.databinding.ToastVideoFinishBinding;
import cn.galvofen.recorder.databinding.ToastViewBinding;

public class ToastHelper {

    public static void showDefaultToast(String msg) {
        // Uses the application context, so code with no activity at hand can call it.
        showGlobalToast(App.getInstance(), msg);
    }

    public static void showGlobalToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short message in the toast_view layout, e.g. after signing in.
     */
    public static void toastView(Context context, String msg) {
        // Inflated with no parent because the Toast itself hosts the root view.
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(msg);
        show(context, binding.getRoot(), Toast.LENGTH_SHORT);
    }

    /**
     * A longer notice in the toast_video_finish layout, e.g. while a file is being prepared.
     */
    public static void showVideoToast(Context context, String msg) {
        ToastVideoFinishBinding binding = ToastVideoFinishBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(msg);
        show(context, binding.getRoot(), Toast.LENGTH_LONG);
    }

    /**
     * Every custom toast is centred with zero offset, so its position does not depend on the
     * calling screen.
     */
    private static void show(Context context, View view, int duration) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
