package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.databinding.DialogFreeTryTransferBinding;
import cn.galvofen.recorder.databinding.DialogTransferFreeVipTipsBinding;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.listener.FreeTryTransferCallBack;
import cn.galvofen.recorder.listener.SizeLimitedCallBack;
import cn.galvofen.recorder.listener.VipClickCallBack;
import cn.galvofen.recorder.widgets.Dialog.DialogSizeLimited;

/**
 * The checks before a file goes to transcription: its size, and for the one free try its length.
 */
public class FreeTransferLimitedUtils {
    private static final FreeTransferLimitedUtils instance = new FreeTransferLimitedUtils();
    /**
     * Larger files get the offer to cut them first.
     */
    private static final long SIZE_LIMITED = 100L * 1024 * 1024;
    /**
     * The free try covers recordings up to 5 minutes (ms).
     */
    private static final long FREE_TRY_DURATION = 5 * 60 * 1000;

    public static FreeTransferLimitedUtils getInstance() {
        return instance;
    }

    /**
     * Up to the limit the transfer goes on (ignore); above it a dialog offers to cut the file
     * first (toCutPage) or to go on anyway (ignore).
     */
    public void transferFileSizeLimited(Activity activity, long size, SizeLimitedCallBack callBack) {
        if (size <= SIZE_LIMITED) {
            callBack.ignore();
            return;
        }
        DialogSizeLimited dialog = new DialogSizeLimited(activity);
        dialog.setTitle("文件较大");
        dialog.setMessage(new SpannableString("文件超过100MB，转写需要较长时间"));
        dialog.setMessage2("可先裁剪出需要的部分");
        dialog.setRightOnclickListener("去裁剪", () -> {
            dialog.dismiss();
            callBack.toCutPage();
        });
        dialog.setLeftOnclickListener("继续转写", () -> {
            dialog.dismiss();
            callBack.ignore();
        });
        dialog.setCloseOnclickListener(dialog::dismiss);
        dialog.show();
    }

    /**
     * Offers the free try: left button tries for free, right button opens VIP, the close icon
     * closes.
     */
    public void dealFreeTry(Activity activity, RecodeFile recodeFile, FreeTryTransferCallBack callBack) {
        Dialog dialog = new Dialog(activity, R.style.dialog_custom);
        DialogFreeTryTransferBinding binding = DialogFreeTryTransferBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.left.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.freeTryTransfer();
        });
        binding.right.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.vipOpenClick();
        });
        binding.close.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.close();
        });
        dialog.show();
    }

    /**
     * True when the recording is longer than the free try allows; a dialog then offers VIP (yes)
     * or closes (no).
     */
    public boolean freeTryDurationLimited(Activity activity, long duration, VipClickCallBack callBack) {
        if (duration <= FREE_TRY_DURATION) {
            return false;
        }
        Dialog dialog = new Dialog(activity, R.style.dialog_custom);
        DialogTransferFreeVipTipsBinding binding = DialogTransferFreeVipTipsBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.title.setText("免费试用");
        binding.message.setText("免费试用仅支持5分钟以内的音频");
        binding.message2.setText("开通会员可转写完整音频");
        binding.yes.setText("开通会员");
        binding.no.setText("取消");
        binding.yes.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.vipOpenClick();
        });
        binding.no.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.close();
        });
        dialog.show();
        return true;
    }
}
