/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and a numeric id. The
 * initData step fetches the user from the server and keeps the returned object in readingUserBean.
 * Each later edit changes that object in place, and SendInformation then posts the whole object
 * back. Nickname and sex are edited in popup windows that drop the activity window's alpha to 0.7
 * while they are open and restore it to 1 when dismissed. An avatar change runs camera or album
 * capture, then onActivityResult compresses and previews the image, then getUUID, OssImg and
 * SendInformation run in sequence under one progress dialog that getUUID opens.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.UserMessageBean;
import com.tz.tiziread.Bean.UserSettingBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.BitmapUtil;
import com.tz.tiziread.Utils.EmojiFilter;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserSeetingActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell capture results apart; CROP_SMALL_PICTURE
     * is the code startPhotoZoom launches the crop screen with.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_SMALL_PICTURE = 3;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
  @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.text_sex)
    TextView textSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.text_id)
    TextView textId;
    /**
     * Popup references are kept in fields because the click listeners wired in the Set* methods
     * read them at click time; the Set* methods run before the builder assigns the field, so a
     * local variable would not be reachable from those listeners.
     */
    CustomPopWindow PopView;
    CustomPopWindow nicknameView;
    CustomPopWindow photoView;
    /**
     * Camera output file created in getPicFromCamera and read back in the CAMERA_REQUEST_CODE
     * branch of onActivityResult, so it must survive between the launch and the result.
     */
    private File tempFile;
    /**
     * Null until getUserMessage succeeds with code 200; nickname, sex and avatar edits all write
     * into this one object, and SendInformation sends it whole, so earlier edits are resent with
     * later ones.
     */
    UserMessageBean.DataBean.ReadingUserBean readingUserBean;
    private String mFile;
    /**
     * Set to 1 by the permission loop in onViewClicked once a permission is found granted; the
     * photo popup opens only when it is 1.
     */
    private int state = 0;
    private String head_imgurl;

    @Override
    protected void initData() {
        super.initData();

        getUserMessage();

    }

    private void getUserMessage() {
        // Loads the profile for the user id stored in preferences under Constants.USERID; an error
        // is only logged, which leaves the screen at its layout defaults.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getUserMsg(SPUtils.getData(this, Constants.USERID)), new Callback<UserMessageBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(UserMessageBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // The bean is stored and the avatar loaded only on code 200; with no stored URL
                // the bundled default head image is shown in round form instead.
                if (bean.getCode() == 200) {
                    readingUserBean = bean.getData().getReadingUser();
                    if (!TextUtils.isEmpty(bean.getData().getReadingUser().getUserImg())) {
                        String url = bean.getData().getReadingUser().getUserImg();
                        if(url.startsWith("http://")){
                            url=url.replace("http://","https://");
                        }

                        GlideUtils.loadRound(UserSeetingActivity.this,url, imgHead);

                    }else {
                        GlideUtils.loadRound(UserSeetingActivity.this,R.mipmap.img_head,imgHead);
                    }
                }
                // Guards the text fields: if the first load did not return code 200,
                // readingUserBean is still null and the id, name and sex views keep their layout
                // text.
                if (readingUserBean == null) return;
                // The displayed id is the server id offset by 10000, e.g. id 25 shows as "10025".
                textId.setText(""+(10000+readingUserBean.getId()));
                if(!TextUtils.isEmpty(readingUserBean.getNickName())){
                    textName.setText(AppUtils.filter(readingUserBean.getNickName()));
                }
                // Sex code "1" shows 男; any other value, including null since the constant is on
                // the left of equals, shows 女.
                if ("1".equals(readingUserBean.getSex())) {
                    textSex.setText("男");
                } else {
                    textSex.setText("女");
                }
            }
        });
    }

    private void SendInformation() {
        // Posts the whole readingUserBean; every outcome ends with dissmissProgressDialog, which
        // closes the dialog that getUUID opened in the avatar flow.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").updateUser(readingUserBean), new Callback<UserSettingBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                ToastUtil.show(UserSeetingActivity.this, "修改失败");
                dissmissProgressDialog();
            }

            @Override
            public void onSuccess(UserSettingBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    ToastUtil.show(UserSeetingActivity.this, "修改成功");
                } else {
                    ToastUtil.show(UserSeetingActivity.this, "修改失败");
                }
                dissmissProgressDialog();
            }

        });
    }


    @Override
    protected void initView() {
        super.initView();
        // Sets the dim-behind flag on the activity window, alongside the alpha changes that
        // backgroundAlpha makes while popups are open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ImmersionBar.setTitleBar(this, toolbar);
        UIUtils.toolBarListener(this, toolbar);
        AppUtils.verifyStoragePermissions(this);
        toolbarTitle.setText("账号管理");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and routes clicks on the head, name and sex rows to
        // onViewClicked through UserSeetingActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Step one of the avatar upload: shows the progress dialog, obtains an id from the server, and
     * on code 200 passes the returned data to OssImg as the uuid; on any failure it closes the
     * dialog itself.
     */
    private void getUUID(File file) {
        showProgressDialog();
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findUuid(), new Callback<DataBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                dissmissProgressDialog();
            }

            @Override
            public void onSuccess(DataBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    OssImg(file, bean.getData());
                } else {
                    dissmissProgressDialog();
                    ToastUtil.show(UserSeetingActivity.this, "修改失败");
                }
            }
        });
    }

    /**
     * Step two: sends a two-part multipart body, the image under "file" and the id under "uuid";
     * on code 200 the returned data, appended to the media host prefix, becomes the user's image
     * URL before SendInformation saves it.
     */
    private void OssImg(File file, String uuid) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(toRequestBodyOfImage("file", file));
        parts.add(toRequestBodyOfText("uuid", uuid));

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").fileUploadOss(parts), new Callback<DataBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                dissmissProgressDialog();
            }

            @Override
            public void onSuccess(DataBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    readingUserBean.setUserImg("https://media.example/" + bean.getData());
                    SendInformation();
                } else {
                    dissmissProgressDialog();
                    ToastUtil.show(UserSeetingActivity.this, "修改失败");
                }
            }
        });
    }

    private void ShowNickName() {

        // The layout is inflated and wired before the popup is built, so the listeners are in
        // place by the time it is shown centred.
        View nickview = LayoutInflater.from(this).inflate(R.layout.pop_edittext, null);
        SetEditView(nickview);
        nicknameView = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(nickview)
                .setOutsideTouchable(true)
                .setOnDissmissListener(() -> {
                    backgroundAlpha(1f);
                })
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(getLayoutInflater().inflate(R.layout.activity_usersetting, null), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.7 alpha; the dismiss listener above restores 1 whether the popup
        // closes by cancel, confirm or an outside touch.
        backgroundAlpha(0.7f);
    }


    private void SetEditView(View view) {
        // Single-element array so the anonymous TextWatcher can flip the flag, which a captured
        // local could not; the over-length toast therefore appears at most once per popup.
        int[] ints = {0};
        EditText inputServer = view.findViewById(R.id.tv1);
        final InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Applies the emoji filter to every character typed or pasted into the nickname field.
        InputFilter[] emojiFilters = {new EmojiFilter(UserSeetingActivity.this)};
        inputServer.setFilters(emojiFilters);
        inputServer.setHint("请输入昵称");
        TextView cancel = view.findViewById(R.id.text_cancel);
        TextView sure = view.findViewById(R.id.text_sure);
        cancel.setOnClickListener(v -> {
            imm.hideSoftInputFromWindow(inputServer.getWindowToken(), 0);
            nicknameView.dissmiss();

        });

        inputServer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns while typing and never blocks input; a 7-character entry triggers the
                // toast once, and the confirm button enforces the limit.
                if (inputServer.getText().toString().length() > 6) {
                    if (ints[0] == 0) {
                        ToastUtil.show(UserSeetingActivity.this, "您的昵称长度不能超过6位");
                        ints[0] = 1;
                    }

                }
            }
        });

        sure.setOnClickListener(v -> {
            // Trims before checking, so "  abc  " is accepted as "abc" (length 3), while an entry
            // of spaces only gets the prompt to enter a nickname.
            if (!TextUtils.isEmpty(inputServer.getText().toString().trim())) {
                if (inputServer.getText().toString().trim().length() > 6) {
                    ToastUtil.show(this, "您的昵称长度不能超过6位");
                    return;
                }
                // The bean is updated before SendInformation because that call sends
                // readingUserBean as it stands; the label is updated locally without waiting for
                // the server reply.
                readingUserBean.setNickName(AppUtils.filter(inputServer.getText().toString().trim()));
                textName.setText(AppUtils.filter(inputServer.getText().toString().trim()));
                SendInformation();
                imm.hideSoftInputFromWindow(inputServer.getWindowToken(), 0);
                nicknameView.dissmiss();
                AppUtils.hideKeyboard(this);


            } else {
                ToastUtil.show(this, "请输入昵称");
            }
        });

    }

    private void ShowView() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choosesex, null);
        SetPopView(view);
        PopView = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setAnimationStyle(
                        R.style.popwindow_anim_style).setOutsideTouchable(true)
                .setOnDissmissListener(() -> {
                    backgroundAlpha(1f);
                })
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(getLayoutInflater().inflate(R.layout.activity_usersetting, null), Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.7f);
    }

    private void SetPopView(View view) {
        RadioButton radioButton1 = view.findViewById(R.id.radiobtn1);
        RadioButton radioButton2 = view.findViewById(R.id.radiobtn2);
        RadioGroup radioGroup = view.findViewById(R.id.radiogroup);
        Button cancel = view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopView.dissmiss();
            }
        });
        // Choosing an option saves immediately with no confirm step: radiobtn1 stores sex code "1"
        // and radiobtn2 stores "2", matching how getUserMessage reads the code back.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radiobtn1) {
                textSex.setText("男");
                readingUserBean.setSex("1");
                SendInformation();
                PopView.dissmiss();
            }
            if (checkedId == R.id.radiobtn2) {
                textSex.setText("女");
                readingUserBean.setSex("2");
                SendInformation();
                PopView.dissmiss();
            }

        });

    }


    private void ShowPhotoView() {
        View photoview = LayoutInflater.from(this).inflate(R.layout.pop_twochoice, null);
        SetPhotoView(photoview);
        photoView = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(photoview)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(getLayoutInflater().inflate(R.layout.activity_usersetting, null), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.7f);

    }

    /**
     * Changes the alpha of the whole activity window; the popups pass 0.7 when they open and 1
     * from their dismiss listeners.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void SetPhotoView(View view) {

        TextView camera = view.findViewById(R.id.tv1);
        TextView album = view.findViewById(R.id.tv2);
        TextView cancel = view.findViewById(R.id.tv3);
        camera.setText("拍照上传");
        album.setText("本地上传");
        // Each choice launches its picker and then closes the popup; its dismiss listener restores
        // full alpha.
        camera.setOnClickListener(v -> {
            getPicFromCamera();
            photoView.dissmiss();
        });
        album.setOnClickListener(v -> {
            getPicFromAlbm();
            photoView.dissmiss();
        });
        cancel.setOnClickListener(v -> {
            photoView.dissmiss();
        });
    }

    /**
     * Asks the system crop screen for a 1:1 crop scaled to 100x100 pixels without returning bitmap
     * data; both URI grant flags are added so the crop activity can read and write the given URI.
     */
    protected void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        Log.i("tag", uri.toString());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("" + requestCode);
        // Camera and album results are handled only when resultCode is RESULT_OK, so a cancelled
        // picker leaves the avatar unchanged.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:

                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote its picture to tempFile; BitmapUtil.compressImage returns a
                    // path that is decoded for the preview, and the upload starts before the
                    // preview is set.
                    File file = new File(BitmapUtil.compressImage(tempFile.getPath()));
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    getUUID(file);
                    Glide.with(this).load(bitmap).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
                }
                break;
            case ALBUM_REQUEST_CODE:

                if (resultCode == Activity.RESULT_OK) {
                    // Album results arrive as a content URI, which AppUtils.getPath turns into a
                    // file path before the same compress, upload and preview steps as the camera
                    // branch.
                    String mPath = AppUtils.getPath(this, data.getData());
                    File file1 = new File(BitmapUtil.compressImage(mPath));
                    Bitmap bitmap1 = BitmapFactory.decodeFile(file1.getPath());
                    getUUID(file1);
                    Glide.with(this).load(bitmap1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
                }
                break;

            case CROP_SMALL_PICTURE:


                break;
            default:
                break;
        }
    }

    private MultipartBody.Part toRequestBodyOfText(String paramName, String paramValue) {
        // Plain form field with no filename, used for the uuid value.
        return MultipartBody.Part.createFormData(paramName, paramValue);
    }

    private MultipartBody.Part toRequestBodyOfImage(String paramName, File file) {
        // Builds the file part with the file's own name as the filename and a multipart/form-data
        // content type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(paramName, file.getName(), requestFile);
    }

    private void getPicFromCamera() {
        // Named by the current time in milliseconds inside the app-specific external pictures
        // directory, so repeated captures get distinct files.
        tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg"); // 当前时间
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) // 适配android 7.0
        {
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("getPicFromCamera", contentUri.toString());
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {
        Intent albumIntent = new Intent();
        // Before KitKat a generic GET_CONTENT chooser filtered to images is used; from KitKat the
        // picker targets the external images collection directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            albumIntent.setAction(Intent.ACTION_GET_CONTENT);
            albumIntent.setType("image/*");
        } else {
            albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");


        }


        startActivityForResult(albumIntent, ALBUM_REQUEST_CODE);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_usersetting;
    }


    @OnClick({R.id.ll_head, R.id.ll_name, R.id.ll_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // From API 23 storage and camera are runtime permissions: if either is missing,
                // both are requested with code 101 and the method returns, so the popup only opens
                // on a later tap after both are granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    for (int i = 0; i < permissions.length; i++) {
                        if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(permissions, 101);
                            return;
                        } else {
                            state = 1;
                        }
                    }
                    if (state == 1) {

                        ShowPhotoView();
                    }
                } else {
                    ShowPhotoView();
                }

                break;
            case R.id.ll_name:
                // Name and sex editing write into readingUserBean, so those popups stay closed
                // until the profile has loaded.
                if (readingUserBean == null) break;
                ShowNickName();
                break;
            case R.id.ll_sex:
                if (readingUserBean == null) break;
                ShowView();
                break;
        }
    }
}
