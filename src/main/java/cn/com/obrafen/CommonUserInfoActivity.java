/*
 * Base for a user-profile screen that works from a uid and token passed in the launching intent.
 * On creation it loads the user through the controller, overrides the avatar with any locally
 * stored URL and hands the User to setViewData. Subclasses then call modifyUserInfo,
 * modifyPassword, loginOut, getPassword or showCameraWindow. Every controller callback is reposted
 * on the handler before touching the UI, and success means a User error number of 0. The avatar
 * flow chains a camera or gallery pick, a 64x64 crop, setAvatar, a file save and an upload,
 * keeping the latest bitmap in a field until it is replaced or the activity is destroyed.
 */
package cn.com.obrafen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.FileCache;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.api.OperateController;
import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.UploadAvatarResult;
import cn.com.obrafen.model.User;
import cn.com.ralrinix.helper.AppUtils;

import java.io.File;

/**
 * Subclasses supply init, setViewData and setAvatar. modifyUserInfo, modifyPassword and the
 * success path of uploadAvatar read the user field, which is set only once getUserInfo's callback
 * has delivered a User.
 */
public abstract class CommonUserInfoActivity extends BaseActivity {

    /**
     * 控制器
     */
    private OperateController controller;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * handler
     */
    private Handler handler = new Handler();
    /**
     * user对象
     */
    private User user;
    /**
     * 标识符
     */
    private String uid, token;
    /**
     * 拍照照片名称
     */
    private static final String CAMERA_IMAGE_NAME = "avatar.png";
    /**
     * 图库
     */
    private static final int REQUEST_IMAGE_LIB = 1;
    /**
     * 照相
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * 图片裁剪
     */
    private static final int REQUEST_IMAGE_ZOOM = 2;
    /**
     * Holds the latest cropped avatar so it can be recycled when a newer one arrives and in
     * onDestroy.
     */
    private Bitmap bitmap = null;
    /**
     * Extras key under which the crop activity returns the bitmap, because startPhotoZoom asks for
     * return-data.
     */
    private static final String KEY_IMAGE = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Order matters: uid and token must be read from the intent before getUserInfo sends them,
        // and init runs once the request has started, not once it has finished.
        controller = controller.getInstance(mContext);
        initDataFromBundle();
        getUserInfo();
        init();
    }

    /**
     * 初始化Bundle中数据
     */
    private void initDataFromBundle() {
        // Without extras both fields stay null and are passed as null to every controller call
        // that uses them.
        if (null != getIntent() && null != getIntent().getExtras()) {
            uid = getIntent().getStringExtra("uid");
            token = getIntent().getStringExtra("token");
        }
    }

    @Override
    public void reLoadData() {

    }

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 获取用户信息
     */
    protected void getUserInfo() {
        showLoadingDialog(true);
        controller.getInfoByIdAndToken(uid, token, new FetchEntryListener() {

            @Override
            public void setData(final Entry entry) {
                // Posted so that the dialog and setViewData run on the thread that created the
                // activity.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showLoadingDialog(false);
                        // A null or non-User entry leaves the screen without data and without
                        // calling showError.
                        if (null != entry && entry instanceof User) {
                            user = (User) entry;
                            User.Error error = user.getError();
                            // A nonzero or null error calls showError instead of setViewData.
                            if (null != error && error.getNo() == 0) {
                                // An avatar URL saved locally for this user name by uploadAvatar
                                // takes precedence over the one the server returned.
                                String url = UserStorage.getAccountAvatar(
                                        mContext, user.getUserName());
                                if (!TextUtils.isEmpty(url))
                                    user.setAvatar(url);
                                setViewData(user);
                            } else
                                showError();
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示弹出照相框
     */
    public void showCameraWindow() {
        // Inflated with a null parent, so the popup's MATCH_PARENT width and WRAP_CONTENT height
        // decide its size.
        RelativeLayout main = (RelativeLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.popupwindow_myinfo_camera, null);
        final PopupWindow window = new PopupWindow(main,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // The background drawable, together with the focusable and outside-touchable flags, lets a
        // touch outside the popup dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAtLocation(main, Gravity.BOTTOM, 0, 0);

        // 拍照
        Button camera = (Button) main
                .findViewById(R.id.popupwindow_myinfo_takephoto);
        camera.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
                Intent getImageByCamera = new Intent(
                        "android.media.action.IMAGE_CAPTURE");
                // The camera writes the full photo to this fixed file, and onActivityResult
                // rebuilds the same path for REQUEST_CAMERA, so both expressions must stay
                // identical.
                String imagePath = Environment.getExternalStorageDirectory()
                        .getPath()
                        + SlateApplication.imageCachePath
                        + CAMERA_IMAGE_NAME;
                getImageByCamera.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(imagePath)));
                // The request code routes the result to the camera branch of onActivityResult,
                // which then starts the crop.
                startActivityForResult(getImageByCamera, REQUEST_CAMERA);
            }
        });

        // 从相册选择
        Button selectFromAlbum = (Button) main
                .findViewById(R.id.popupwindow_myinfo_selectheadimage);
        selectFromAlbum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
                Intent selectImageLib = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The gallery result carries the chosen image's content URI in its data, which the
                // REQUEST_IMAGE_LIB branch passes to the crop.
                startActivityForResult(selectImageLib, REQUEST_IMAGE_LIB);
            }
        });

        // 取消
        Button cancel = (Button) main
                .findViewById(R.id.popupwindow_myinfo_cancel);
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * 显示用户信息
     * 
     * @param user
     */
    protected abstract void setViewData(User user);

    /**
     * 修改用户昵称
     * 
     * @param nickName
     */
    public void modifyUserInfo(String nickName) {
        // user must already be loaded, because its user name is sent along with the new nickname.
        controller.modifyUserInfo(uid, token, user.getUserName(), nickName,
                new FetchEntryListener() {

                    @Override
                    public void setData(final Entry entry) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (null != entry && entry instanceof User) {
                                    User resUser = (User) entry;
                                    User.Error error = resUser.getError();
                                    if (null != error && error.getNo() == 0) {
                                        // Only the local User's nickname changes; setViewData is
                                        // not called again, and a failed request shows no message.
                                        user.setNickName(resUser.getNickName());
                                        showToast(getString(R.string.msg_modify_success));
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 修改密码
     * 
     * @param oldPassword
     * @param newPassword
     */
    public void modifyPassword(final String oldPassword,
            final String newPassword) {
        controller.modifyUserPassword(uid, token, user.getUserName(),
                oldPassword, newPassword, new FetchEntryListener() {

                    @Override
                    public void setData(final Entry entry) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (null != entry && entry instanceof User) {
                                    User resUser = (User) entry;
                                    User.Error error = resUser.getError();
                                    // On failure the generic password-failure text is shown,
                                    // ignoring any description the server sent.
                                    if (null != error && error.getNo() == 0) {
                                        showToast(getString(R.string.msg_modify_success));
                                    } else {
                                        showToast(getString(R.string.msg_modify_pwd_failed));
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        showLoadingDialog(true);
        // Local credentials are cleared only after the server confirms the logout; on failure the
        // screen stays open and shows no message.
        controller.loginOut(uid, token, new FetchEntryListener() {

            @Override
            public void setData(final Entry entry) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showLoadingDialog(false);
                        if (null != entry && entry instanceof User) {
                            User resUser = (User) entry;
                            User.Error error = resUser.getError();
                            if (null != error && error.getNo() == 0) {
                                UserStorage.clearUser(mContext);
                                Intent intent = new Intent();
                                // The same key the login screen sets to true, here false, so the
                                // caller can tell that the user is now logged out.
                                intent.putExtra("isLogined", false);
                                setResult(RESULT_OK, intent);
                                finish();
                                overridePendingTransition(R.anim.hold,
                                        R.anim.right_out);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 找回密码
     * 
     * @param userName
     */
    public void getPassword(final String userName) {
        showLoadingDialog(true);
        controller.getPassword(userName, new FetchEntryListener() {

            @Override
            public void setData(final Entry entry) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showLoadingDialog(false);
                        if (null != entry && entry instanceof User) {
                            User resUser = (User) entry;
                            User.Error error = resUser.getError();
                            if (null != error && error.getNo() == 0) {
                                String msg = getString(R.string.msg_find_pwd_success);
                                // As on the login screen, each xx in the success template is
                                // replaced with the user name before the alert is shown.
                                msg = msg.replace("xx", userName);
                                AppUtils.showAlert(
                                        mContext,
                                        getString(R.string.reset_password),
                                        msg);
                            } else if (null != error && !TextUtils.isEmpty(error.getDesc())) {
                                showToast(error.getDesc());
                            } else {
                                showToast(getResources().getString(
                                        R.string.msg_find_pwd_failed));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 上传头像
     * 
     * @param imagePath
     */
    public void uploadAvatar(String imagePath) {
        showLoadingDialog(true);
        // Only the image path is sent; uid and token are not passed to this request.
        controller.uploadUserAvatar(imagePath, new FetchEntryListener() {

            @Override
            public void setData(final Entry entry) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showLoadingDialog(false);
                        if (null != entry && entry instanceof UploadAvatarResult) {
                            UploadAvatarResult result = (UploadAvatarResult) entry;
                            // The status must equal the exact string success; it is dereferenced
                            // directly, so the result has to carry a status. Any other value shows
                            // the server's message.
                            if (result.getStatus().equals("success")) {
                                showToast(getString(R.string.msg_avatar_upload_success));
                                // The returned path is stored per user name, and the next
                                // getUserInfo prefers it over the server's avatar.
                                UserStorage
                                        .saveAccountAvatar(mContext,
                                                user.getUserName(),
                                                result.getAvatarPath());
                            } else
                                showToast(result.getMsg());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip all handling and go straight to the superclass.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Uri uri;
        switch (requestCode) {
        case REQUEST_CAMERA: // 照相
            // Must match the path given to the camera in showCameraWindow, since the photo is read
            // back from that file.
            String imagePath = Environment.getExternalStorageDirectory()
                    .getPath()
                    + SlateApplication.imageCachePath
                    + CAMERA_IMAGE_NAME;
            uri = Uri.fromFile(new File(imagePath));
            startPhotoZoom(uri);
            break;
        case REQUEST_IMAGE_LIB: // 选择图库
            // A gallery result without data returns early, skipping the superclass call that the
            // other cases make.
            if (data != null) {
                uri = data.getData();
                startPhotoZoom(uri);
            } else
                return;
            break;
        case REQUEST_IMAGE_ZOOM: // 结果
            if (null != data) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The bitmap arrives inline because startPhotoZoom sets return-data to true.
                    Bitmap newBitmap = extras.getParcelable(KEY_IMAGE);
                    if (null != newBitmap) {
                        Bitmap oldBitmap = bitmap;
                        bitmap = newBitmap;
                        // 设置头像
                        setAvatar(bitmap);
                        // The old bitmap is recycled only after the new one has been handed to
                        // setAvatar, so the view is never left showing a recycled bitmap. The
                        // identity check keeps the bitmap just set from being recycled.
                        if (null != oldBitmap && oldBitmap != bitmap
                                && !oldBitmap.isRecycled()) {
                            oldBitmap.recycle();
                        }
                        // 保存头像
                        String path = Environment.getExternalStorageDirectory().getPath()
                                + SlateApplication.imageCachePath + CAMERA_IMAGE_NAME;
                        // The cropped image overwrites the camera file at the same path, and that
                        // file is what gets uploaded.
                        FileCache.saveBitmap(bitmap, path);
                        // 上传头像并保存url
                        uploadAvatar(path);
                    }
                }

            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     * 
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Requests a square 1:1 crop scaled to 64 by 64 pixels and returned inline, so the result
        // comes back under REQUEST_IMAGE_ZOOM with the bitmap in the data extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 64);
        intent.putExtra("outputY", 64);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_IMAGE_ZOOM);
    }

    @Override
    protected void onDestroy() {
        // Recycles the last avatar, so the subclass's views must not draw it after this point.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    /**
     * 设置头像
     * 
     * @param bitmap
     */
    protected abstract void setAvatar(Bitmap bitmap);
}
