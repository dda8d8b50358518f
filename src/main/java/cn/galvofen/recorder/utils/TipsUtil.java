/*
 * Builds the app's modal dialogs: payment result notices, an ad-unlock confirmation, and the save
 * and rename dialogs for recordings, all reached through one shared instance. The save and rename
 * dialogs inflate the same dialog_save layout and wire its Cancel and Save buttons. After show()
 * they set the window to three quarters of the screen width. Saving checks the typed name, changes
 * the file on disk through FileUtil and the database record through RecodeFileUtil, and calls the
 * FileSaveCallback only when a record comes back.
 */
package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.listener.CloseCallback;
import cn.galvofen.recorder.listener.FileSaveCallback;
import cn.galvofen.recorder.utils.recode.FileUtil;
import cn.galvofen.recorder.widgets.Dialog.ConfirmDialog;
import cn.galvofen.recorder.widgets.Dialog.PayResultDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public class TipsUtil {
    /**
     * Created on the first getInstance call and returned on every later call; TipsUtil keeps no
     * other state.
     */
    private static TipsUtil instance;

    private TipsUtil() {

    }

    public static TipsUtil getInstance() {
        if (instance == null) {
            instance = new TipsUtil();
        }
        return instance;
    }

    /**
     * 开通VIP成功 弹框提示
     *
     * @param context
     */
    public void showSuccessWindow(Context context, String vipName) {
        // The message comes from TxtUtil.setForegroundColor, which shows vipName in red. The
        // button starts MainActivity from the top activity reported by ActivityUtils, which need
        // not be the one behind context, and then closes the dialog.
        PayResultDialog dialogWin = new PayResultDialog(context);
        dialogWin.setTitle("开通成功");
        dialogWin.setMessage(TxtUtil.setForegroundColor(vipName));
        dialogWin.setYesOnclickListener("开始使用", () -> {
            ActivityUtils.startActivity(ActivityUtils.getTopActivity(), MainActivity.class);
            dialogWin.dismiss();
        });
        dialogWin.show();
    }



    /**
     * 充值查询结果 弹框提示
     *
     * @param activity
     */
    public void reQueryWindow(Activity activity) {
        PayResultDialog dialogWin = new PayResultDialog(activity);
        dialogWin.setTitle("查询结果");
        // The message carries a clickable span from TxtUtil.copyWechat that opens customer
        // service; the only button just closes the dialog.
        dialogWin.setMessage(TxtUtil.copyWechat(activity));
        dialogWin.setYesOnclickListener("知道了", () -> {
            dialogWin.dismiss();
        });
        dialogWin.show();
    }


    public void updateName(Activity activity, RecodeFile recodeFile, FileSaveCallback callback) {

        // Inflated without a parent so the dialog owns the layout; this same view later supplies
        // the window token used to hide the keyboard.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        TextView tvTitle = view.findViewById(R.id.dialog_name);
        Button cancelBtn = view.findViewById(R.id.dig_cancelBtn);
        Button saveBtn = view.findViewById(R.id.dig_saveBtn);
        tvTitle.setText("重命名");
        EditText editTextName = view.findViewById(R.id.dig_edit_filename);
        // With no record the method returns before show(), so no dialog appears and the callback
        // is never called.
        if (recodeFile==null){
            return;
        }
        String name = recodeFile.getDisplayName();
        // Holds the file's current full path, captured before the dialog opens; a rename moves it
        // within the same directory, e.g. path /a and typed name b.mp3 give /a/b.mp3.
        String fileAudioName = recodeFile.getPath()+ File.separator +recodeFile.getName();
        // Decides whether the file on disk is renamed as well as the database record.
        boolean isInner = recodeFile.getIsInner();
        if (name!=null){
            editTextName.setText(name);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hindSoftKeyboard(activity,view);
                dialog.dismiss();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newDisplayName = editTextName.getText().toString();
                // Built from the typed text exactly as entered, with no trimming and no extension
                // added.
                String filesNewPath = recodeFile.getPath()+File.separator + newDisplayName;
                if (TextUtils.isEmpty(newDisplayName)) {
                    showToast("文件名称不允许为空");
                    return;
                }
                Long id = recodeFile.getId();
                // The database record is updated before any disk rename, and only its result
                // decides whether the callback fires.
                RecodeFile file =  reName(newDisplayName,id,isInner);
                if (isInner){
                    // A failed disk rename is only logged; the record keeps the new name and the
                    // dialog still closes.
                    boolean rename = FileUtil.getInstance().renameFile(fileAudioName, filesNewPath); // 更新外部文件
                    if (rename){
                        LogUtils.e("重命名--成功");
                    }else {
                        LogUtils.e("重命名--失败");
                    }
                }
                // Calls saveSuccess only when both the callback and the updated record are
                // non-null.
                setFileRename(file,callback);
                hindSoftKeyboard(activity,view);
                dialog.dismiss();
            }
        });
        dialog.show();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // 设置宽度为屏幕宽度的四分之三
        int newWidth = width / 4 * 3;
        // Only the width is fixed; the height wraps the content.
        dialog.getWindow().setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Delegates to RecodeFileUtil.update; the returned record, which may be null, is what
     * setFileRename checks.
     */
    private RecodeFile reName(String name, Long id, boolean isInner) {
       return RecodeFileUtil.getInstance().update(id, name, isInner);
    }


    private void setFileRename(RecodeFile file, FileSaveCallback callback) {
        if (callback==null||file==null)return;
        callback.saveSuccess();
    }

    /**
     * 使用广告解锁工具成功
     */
    public void toolsUnlockByAdSuccessWindow(Context context, CloseCallback closeCallback){
        // The cancel button is hidden, so doConfirm is the path used: it closes the dialog and
        // then asks closeCallback to close the activity, so closeCallback must be non-null.
        ConfirmDialog dialogWin = new ConfirmDialog(context);
        dialogWin.setContent("恭喜您", "解锁成功，快去试试吧！");
        dialogWin.setCancelVisible(false);
        dialogWin.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                dialogWin.dismiss();
                closeCallback.closeActivity();
            }

            @Override
            public void doCancel() {

            }
        });
        dialogWin.show();
    }

    /**
     * 自定义对话框
     *
     * @param activity
     * @param str
     */
    public void saveDig(Activity activity, String str, FileSaveCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // Not cancelable, so a back press or an outside touch is ignored and only the two buttons
        // close it.
        dialog.setCancelable(false);
        Button cancelBtn = view.findViewById(R.id.dig_cancelBtn);
        Button saveBtn = view.findViewById(R.id.dig_saveBtn);
        EditText editTextName = view.findViewById(R.id.dig_edit_filename);
        if (str != null) {
            editTextName.setText(str);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports cancel() to the callback before closing, unlike the rename
                // dialog.
                if (callback != null) {
                    callback.cancel();
                }
                dialog.dismiss();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the typed name is neither checked nor used, and Save just
                // closes the dialog.
                if (callback != null) {
                    // Trimmed, so input made only of spaces counts as empty and keeps the dialog
                    // open.
                    String record_fileName = editTextName.getText().toString().trim();
                    if (TextUtils.isEmpty(record_fileName)){
                        ToastHelper.showDefaultToast("文件名不能为空！");
                        return;
                    }
                    // Only the name string is handed back; the callback's owner does the actual
                    // saving.
                    callback.saveFileName(record_fileName);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        // 设置弹框宽度百分比
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // 设置宽度为屏幕宽度的四分之三
        int newWidth = width / 4 * 3;
        dialog.getWindow().setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lets the user edit a recording's name and passes it with the given metadata to fileSave,
     * which renames the file and stores the record.
     */
    public void saveDig(Activity activity, String oldFileName, String newFileName, String filesPath, Long id, Long numDuration, String duration, long numSize, String audioFileSize, String audioFormat, boolean isIsTranscriptionText, String url, FileSaveCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // As in the other saveDig, only the buttons can close this dialog.
        dialog.setCancelable(false);
        Button cancelBtn = view.findViewById(R.id.dig_cancelBtn);
        Button saveBtn = view.findViewById(R.id.dig_saveBtn);
        EditText editTextName = view.findViewById(R.id.dig_edit_filename);
        if (newFileName != null) {
            editTextName.setText(newFileName);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel();
                }
                hindSoftKeyboard(activity,view);
                dialog.dismiss();

            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not trimmed, so a name made of spaces passes the empty check.
                String fileName = editTextName.getText().toString();
                if (TextUtils.isEmpty(fileName)) {
                    showToast("文件名称不允许为空");
                    return;
                }
                // Returns null on a failed rename. The dialog still closes, and the callback gets
                // no call.
                RecodeFile file = fileSave(activity, oldFileName,fileName, filesPath, id, numDuration, duration, numSize,audioFileSize, audioFormat, isIsTranscriptionText, url,null);
                setFileRename(file,callback);
                hindSoftKeyboard(activity,view);
                dialog.dismiss();
            }
        });
        dialog.show();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // 设置宽度为屏幕宽度的四分之三
        int newWidth = width / 4 * 3;
        dialog.getWindow().setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    // 文件保存
    public  RecodeFile fileSave(Activity activity,String oldFileName,String fileName, String filesPath, Long id, Long numDuration, String duration, long numSize, String audioFileSize, String audioFormat, boolean isHasAudioFileText, String url, String recoderText) {
        // Returns the inserted record, or null when the name is empty, the disk rename fails or
        // the insert returns null; the success toast appears only when a record comes back.
        if (TextUtils.isEmpty(fileName)) {
            showToast("文件名称不允许为空");
            return null;
        }
        RecodeFile insert = null;
        // Current full path of the file, the source for the rename below.
        String oldDisplayName = filesPath+ File.separator +oldFileName;
        String filesNewName;
        // Leaves exactly one audioFormat suffix at the end: every occurrence is removed and one is
        // appended, so with ".mp3" both "memo" and "memo.mp3" become "memo.mp3", and "a.mp3b"
        // becomes "ab.mp3".
        if (fileName.contains(audioFormat)) {
            filesNewName = fileName.replace(audioFormat, "") + audioFormat;
        }else {
            filesNewName = fileName + audioFormat;
        }
        String filesNewPath = filesPath +File.separator + filesNewName;
        LogUtils.e("--tag "+"----------------------保存的文件名："+filesNewPath);
        // An unchanged name needs no rename and is inserted at once; otherwise the insert runs
        // only after the disk rename succeeds.
        if (oldFileName.equals(filesNewName)){
            insert = RecodeFileUtil.getInstance().insert(id, filesNewName, filesNewName,
                    filesPath, "uri", numDuration, duration, numSize,
                    audioFileSize, audioFormat, isHasAudioFileText,
                    url, true, recoderText);
            if (insert!=null) {
                showToast("保存成功！");
            }
        }else {
            boolean rename = FileUtil.getInstance().renameFile(oldDisplayName, filesNewPath); // 更新外部文件
            if (rename) {
                insert = RecodeFileUtil.getInstance().insert(id, filesNewName, filesNewName,
                        filesPath, "uri", numDuration, duration, numSize,
                        audioFileSize, audioFormat, isHasAudioFileText,
                        url, true, recoderText);
                if (insert!=null) {
                    showToast("保存成功！");
                }

            }
        }
        return insert;
    }

    /**
     * 隐藏键盘
     * @param activity
     * @param v
     */
    private void hindSoftKeyboard(Activity activity,View v) {
        // Uses the token of the dialog's content view, so it hides the keyboard raised by that
        // dialog's EditText; flag 0 asks for no extra hide options.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private  void showToast(String s){
        ToastHelper.showDefaultToast(s);
    }


}
