/*
 * Collects a feedback text, a contact phone and up to three photos, then posts them as one
 * feedback record. On start it fetches the feedback categories and keeps the id of the one with
 * the fixed suggestion name, and submitting is refused until that id is known. Picked images are
 * downscaled and shown as bitmaps in a grid whose last cell is always a drawn add tile. Each one
 * is also written to cache as a JPEG in a parallel list. On submit, any photos are uploaded first
 * and the value returned becomes the record's image field; with no photos the record is posted
 * directly.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.AddPhotoAdapter;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.ErrorFeedBackList;
import com.tz.tiziread.Bean.ErrorFeedbackInfoBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SuggestTionActivity extends BaseActivity {
    private static final int ALBUM_REQUEST_CODE = 1;
    /**
     * Photo cap, checked against files in pickPhoto, so the grid never shows more than this many
     * photos plus the add tile.
     */
    private static final int MAX_PHOTOS = 3;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    /**
     * Category id sent with the record. It is null until loadFeedbackId succeeds, and it must
     * parse as an int in submit.
     */
    protected String feedbackId;
    /**
     * Grid data: picked bitmaps in pick order, then the add tile as the last element, so photos[i]
     * pairs with files[i].
     */
    private final List<Bitmap> photos = new ArrayList<>();
    /**
     * JPEG copies of the picked photos in the same order as photos, without the tile. Its size
     * drives the photo cap and decides whether an upload happens.
     */
    private final List<File> files = new ArrayList<>();
    private AddPhotoAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; any code that uses those views has to run after this.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        loadFeedbackId();
    }

    /**
     * Scans every returned category for the fixed name; if several match, the last one wins. On
     * error, or when the list is missing, feedbackId keeps its old value. onViewClicked calls this
     * again while the id is still empty.
     */
    protected void loadFeedbackId() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findErrorFeedback(), new Callback<ErrorFeedBackList>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(ErrorFeedBackList bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getData() == null || bean.getData().getErrorFeedbacks() == null) {
                    return;
                }
                for (ErrorFeedBackList.DataBean.ErrorFeedbacksBean item : bean.getData().getErrorFeedbacks()) {
                    if ("意见与建议".equals(item.getErrorFeedbackName())) {
                        feedbackId = item.getErrorFeedbackId();
                    }
                }
            }
        });
    }

    protected String screenTitle() {
        return "投诉建议";
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText(screenTitle());
        // Prefills the contact field with the stored phone, which the user may edit before
        // submitting.
        edtPhone.setText(SPUtils.getData(this, Constants.Phone));

        // The tile goes in before any photo, so the list is never empty and its last index always
        // holds the tile.
        photos.add(addTile());
        adapter = new AddPhotoAdapter(R.layout.item_addphoto, photos);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the tile opens the picker. For example, with two photos the tile sits at
            // position 2, which is photos.size() 3 minus 1.
            if (position == photos.size() - 1) {
                pickPhoto();
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_close) {
                // Removes the same index from both lists to keep photos[i] and files[i] paired.
                // The field is reached through this.adapter because the lambda parameter shadows
                // its name.
                photos.remove(position);
                files.remove(position);
                this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Draws a 160×160 light grey square with a darker plus centred on (80, 80). The plus is an
     * 8-wide vertical bar over y 40–120 and an 8-tall horizontal bar over x 40–120.
     */
    private Bitmap addTile() {
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFF2F2F2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFBBBBBB);
        canvas.drawRect(76, 40, 84, 120, paint);
        canvas.drawRect(40, 76, 120, 84, paint);
        return bitmap;
    }

    private void pickPhoto() {
        // Counts files rather than photos, since photos also holds the tile. With three picks
        // already made, a toast appears and no picker opens.
        if (files.size() >= MAX_PHOTOS) {
            ToastUtil.show(this, "最多上传" + MAX_PHOTOS + "张图片");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result that carries no URI.
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                addPhoto(data.getData());
            } catch (IOException e) {
                LogUtils.d(e.getMessage());
                ToastUtil.show(this, "图片读取失败");
            }
        }
    }

    /**
     * Decodes in two passes, opening a fresh stream for each because the first pass consumes its
     * stream. The sample size doubles while the longest side divided by it, using integer
     * division, exceeds 1280. For 4000×3000: 4000/1 and 4000/2 = 2000 are too big, 4000/4 = 1000
     * is not, so the photo decodes at about 1000×750.
     */
    private void addPhoto(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // If the bounds pass failed, outWidth is -1 and the loop does not run. The second decode
        // then returns null, which becomes the IOException below.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The JPEG at quality 80 is what gets uploaded; the bitmap is only shown in the grid.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        files.add(file);
        // The bitmap is inserted just before the tile, matching the file just appended.
        photos.add(photos.size() - 1, bitmap);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "反馈内容不能为空");
            return;
        }
        // The category list may not have arrived or may have failed. It is requested again and the
        // user must tap again.
        if (TextUtils.isEmpty(feedbackId)) {
            ToastUtil.show(this, "网络异常，请稍后重试");
            loadFeedbackId();
            return;
        }
        // The dialog stays up across both the upload and the record post; every failure path and
        // the final response dismiss it.
        showProgressDialog();
        if (files.isEmpty()) {
            submit(content, "");
        } else {
            uploadPhotos(content);
        }
    }

    /**
     * Sends all cached JPEGs in one multipart request, each as a part named "file" under its cache
     * name. On code 200 the response data string is handed to submit; on any other code, or on an
     * error, the chain stops with the dialog dismissed.
     */
    private void uploadPhotos(String content) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").updateFiles(parts), new Callback<DataBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                dissmissProgressDialog();
                ToastUtil.show(SuggestTionActivity.this, "图片上传失败");
            }

            @Override
            public void onSuccess(DataBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    submit(content, bean.getData());
                } else {
                    dissmissProgressDialog();
                    ToastUtil.show(SuggestTionActivity.this, "图片上传失败");
                }
            }
        });
    }

    private void submit(String content, String images) {
        ErrorFeedbackInfoBean info = new ErrorFeedbackInfoBean();
        // feedbackId must hold a decimal integer here, or parseInt throws.
        info.setFeedbackErrorId(Integer.parseInt(feedbackId));
        info.setFeedbackInfoDescribe(content);
        info.setFeedbackInfoPhone(edtPhone.getText().toString().trim());
        info.setFeedbackInfoImages(images);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").insertErrorFeedbackInfo(info), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                dissmissProgressDialog();
                ToastUtil.show(SuggestTionActivity.this, "提交失败");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                dissmissProgressDialog();
                // On success the screen closes. Otherwise the form stays filled so the user can
                // try again.
                if (bean.getCode() == 200) {
                    ToastUtil.show(SuggestTionActivity.this, "提交成功");
                    finish();
                } else {
                    ToastUtil.show(SuggestTionActivity.this, "提交失败");
                }
            }
        });
    }
}
