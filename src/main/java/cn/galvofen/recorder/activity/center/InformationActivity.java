/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature and bound phone.
 * onResume fills the views from cached SharedPreferences values, or sends the user to login when
 * nobody is signed in. Edits go to the presenter through dialogs. setUserInfo writes the returned
 * user into both the preferences and the views, so later resumes show the same data. An avatar
 * change opens the picture selector with request code 188, and onActivityResult passes the chosen
 * file path to the presenter. A tap on the phone row opens BindPhoneActivity when no number is
 * cached; otherwise it leads through a confirm dialog to VerifyPhoneActivity.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.activity.BaseActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.UserEntity;
import cn.galvofen.recorder.presenter.user.UserContract;
import cn.galvofen.recorder.presenter.user.UserPresenter;
import cn.galvofen.recorder.utils.BeanUtils;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.utils.StringUtils;
import cn.galvofen.recorder.utils.glide.GlideEngine;
import cn.galvofen.recorder.utils.glide.GlideUtil;
import cn.galvofen.recorder.widgets.Dialog.SelectDialog;
import cn.galvofen.recorder.widgets.Dialog.SignUpdateDialog;
import cn.galvofen.recorder.widgets.Dialog.UnBindPhoneDialog;
import cn.galvofen.recorder.widgets.TitleBarView;

import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

//个人信息
public class InformationActivity extends BaseActivity implements TitleBarView.TitleBarClickListener, View.OnClickListener, UserContract.InfoMationView {

    private CircleImageView ivAvatar;
    private RelativeLayout rlAvatar;
    private TitleBarView titleBarView;
    private TextView tvNickName, tvSign;
    /**
     * Two instances of the same dialog class, one for the signature and one for the nickname. Each
     * is created on first use and then reused.
     */
    private SignUpdateDialog signUpdateDialog, nickNameUpdateDialog;
    private UserContract.Presenter mPresenter;
    private SelectDialog selectDialog;
    private UnBindPhoneDialog unBindPhoneDialog;
    private RelativeLayout rlBindPhone, rlNickName, rlSign;
    private TextView tvBindPhone;
    /**
     * Cleared after the first redirect to login, so a later resume that is still signed out closes
     * this screen instead of opening login again.
     */
    private boolean isFirst = true;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, InformationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("aaaaaaaaa", UserModeConfig.getInstance().isLogin() + "");
        // The views are refreshed on every resume, so values cached by other screens, such as a
        // newly bound phone number, show up after returning here.
        if (UserModeConfig.getInstance().isLogin()) {
            tvNickName.setText(SharedPreferencesHelper.getString("nick_name"));
            tvSign.setText(SharedPreferencesHelper.getString("user_sign"));

            if (BeanUtils.isEmpty(SharedPreferencesHelper.getString("phone_num"))) {
                tvBindPhone.setText("尚未绑定");
            } else {
                // A cached number is displayed through StringUtils.changPhoneNumber rather than
                // raw.
                tvBindPhone.setText(StringUtils.changPhoneNumber(SharedPreferencesHelper.getString("phone_num")));

            }

            // Without a cached avatar URL, the bundled default head image is shown.
            if (BeanUtils.isNotEmpty(SharedPreferencesHelper.getString("user_avatar")))
                GlideUtil.loadCircleImage(this, SharedPreferencesHelper.getString("user_avatar"), ivAvatar);
            else
                ivAvatar.setImageResource(R.mipmap.ic_default_head);
        } else {
            // Example: a signed-out user opens this screen, onResume starts LoginActivity and
            // clears isFirst. If they come back still signed out, the next onResume finishes the
            // activity.
            if (isFirst) {
                LoginActivity.actionStart(this);
                isFirst = false;
            } else {
                finish();
            }
        }


    }

    @Override
    protected void initView() {
        // The presenter instance is not kept; mPresenter is set only through setPresenter.
        new UserPresenter(this);
        ivAvatar = findViewById(R.id.iv_avatar);
        rlAvatar = findViewById(R.id.rl_avatar);
        titleBarView = findViewById(R.id.title_bar);
        tvNickName = findViewById(R.id.tv_nickName);
        tvSign = findViewById(R.id.tv_sign);
        tvBindPhone = findViewById(R.id.tv_bindphone);
        rlBindPhone = findViewById(R.id.rl_bindphone);
        rlNickName = findViewById(R.id.rl_nickname);
        rlSign = findViewById(R.id.rl_sign);


        titleBarView.setTitleBarClickListener(this);
        rlNickName.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        rlAvatar.setOnClickListener(this);
        rlBindPhone.setOnClickListener(this);
        rlSign.setOnClickListener(this);
    }

    /**
     * Nothing is fetched here; the profile comes from the cached preferences read in onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void rightClick() {

    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The avatar image and its row open the same photo chooser.
            case R.id.iv_avatar:
            case R.id.rl_avatar:
                showSelectDialog();
                break;
            case R.id.rl_nickname:
                showNickNameDailog();
                break;
            case R.id.rl_sign:
                showSignDailog();
                break;
            case R.id.rl_bindphone:
                // The action depends on the cached phone number: an empty value means bind,
                // anything else means unbind.
                if (BeanUtils.isEmpty(SharedPreferencesHelper.getString("phone_num")))
                    BindPhoneActivity.actionStart(this);
                else
                    unBindPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserInfo(UserEntity userInfoEntity) {
        if (BeanUtils.isEmpty(userInfoEntity))
            return;

        LogUtils.d("更换头像返回：" + userInfoEntity.getAvatar());

        // Caching the returned fields keeps onResume in step with the server result, including the
        // avatar URL shown on other screens.
        SharedPreferencesHelper.put("nick_name", userInfoEntity.getNickName());
        String intro = userInfoEntity.getIntro() == null ? "" : userInfoEntity.getIntro();
        SharedPreferencesHelper.put("user_sign", intro);
        SharedPreferencesHelper.put("user_avatar", userInfoEntity.getAvatar());

        tvNickName.setText(userInfoEntity.getNickName());
        // A missing intro is shown as empty text.
        tvSign.setText(intro);
        // The new avatar is loaded from the entity directly, not from the value just cached.
        GlideUtil.loadCircleImage(this, userInfoEntity.getAvatar(), ivAvatar);
    }


    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage ex) {
        handleErrorAction(ex);
    }

    private void showSelectDialog() {
        // Built once; later calls reuse the same dialog.
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this, R.layout.dialog_photo_select, new int[]{R.id.photograph, R.id.album_select, R.id.cancel});
        }
        // The listener is set again on every call and replaces the previous one.
        selectDialog.setOnCenterItemClickListener(new SelectDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(SelectDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.photograph:
                        // Camera capture and gallery pick both ask for a single image with a
                        // square crop and compression, and both use request code 188, so
                        // onActivityResult handles them alike. Only the camera branch sets the
                        // output format to .png.
                        PictureSelector.create(InformationActivity.this)//参数为 Activity 或 Fragment
                                .openCamera(PictureMimeType.ofImage())//类型 图片/视频 /全部
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .imageFormat(".png")
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .minimumCompressSize(100)
                                .forResult(188);
                        break;
                    case R.id.album_select:
                        PictureSelector.create(InformationActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .minimumCompressSize(100)
                                .forResult(188);
                        break;
                }
                // Runs for every button, including cancel, which has no case of its own and only
                // closes the dialog.
                selectDialog.dismiss();
            }
        });
        selectDialog.showDialog(Gravity.BOTTOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // Prefers getAndroidQToPath and falls back to the cropped file path when that is
                // empty.
                String path = selectList.get(i).getAndroidQToPath();

                if (StringUtils.isEmpty(path)) {
                    path = selectList.get(i).getCutPath();
                }
                // One upload is started for each returned item; with single selection this is
                // normally one.
                mPresenter.updateUserAvatar(path);
            }
        }
    }

    private void showSignDailog() {
        if (signUpdateDialog == null) {
            signUpdateDialog = new SignUpdateDialog(this, "个性签名", 10);
        }

        signUpdateDialog.setConfirmListener(new SignUpdateDialog.ConfirmListener() {
            @Override
            public void doConfirm(String newNickName) {
                HashMap<String, Object> map = new HashMap<>();
                // The signature is sent under the key intro, the field setUserInfo reads back
                // through getIntro. The callback parameter is named newNickName in both dialogs.
                map.put("intro", newNickName);
                mPresenter.updateUserInfo(map);
                signUpdateDialog.dismiss();
            }
        });
        // Called before every show, not only when the dialog is created.
        signUpdateDialog.setEdtContent();
        signUpdateDialog.show();
    }

    private void showNickNameDailog() {
        if (nickNameUpdateDialog == null) {
            nickNameUpdateDialog = new SignUpdateDialog(this, "昵称", 8);
        }

        nickNameUpdateDialog.setConfirmListener(new SignUpdateDialog.ConfirmListener() {
            @Override
            public void doConfirm(String newNickName) {
                HashMap<String, Object> map = new HashMap<>();
                // The nickname is sent under the key nickName, matching getNickName in
                // setUserInfo.
                map.put("nickName", newNickName);
                mPresenter.updateUserInfo(map);
                nickNameUpdateDialog.dismiss();
            }
        });
        nickNameUpdateDialog.setEdtContent();
        nickNameUpdateDialog.show();
    }

    private void unBindPhone() {
        if (unBindPhoneDialog == null) {
            // Built once with its unbind and cancel buttons, then reused.
            unBindPhoneDialog = new UnBindPhoneDialog(this, R.layout.dialog_unbind_phone, new int[]{R.id.tv_unbind_phone, R.id.tv_cancle});
        }

        unBindPhoneDialog.setOnCenterItemClickListener(new UnBindPhoneDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(UnBindPhoneDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_unbind_phone:
                        // No unbinding happens here; it continues in VerifyPhoneActivity. The
                        // dialog closes on either button.
                        VerifyPhoneActivity.actionStart(InformationActivity.this);
                        unBindPhoneDialog.dismiss();
                        break;
                    case R.id.tv_cancle:
                        unBindPhoneDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        unBindPhoneDialog.showDialog(Gravity.BOTTOM);
    }
}
