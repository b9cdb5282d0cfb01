/*
 * Plays a live stream on a SurfaceView with an AliPlayer. initView builds the stream URL from the
 * "channId" extra and an optional "secretkey" extra. It pauses app audio through an EventBus
 * message when the app reports playback as started, then prepares the player with autoplay. The
 * surface callbacks attach and detach the output surface, and onResume, onPause and onDestroy
 * start, pause and release the player, each guarding against the null player left when channId is
 * empty.
 */
package com.tz.tiziread.Ui.Activity.Live;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.source.UrlSource;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.app.Application;

import org.greenrobot.eventbus.EventBus;

public class Live2Activity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.surface_live)
    SurfaceView surfaceLive;
    @BindView(R.id.text_live_error)
    TextView textLiveError;

    /**
     * Stays null when no channel id was passed; otherwise created once in initView and released in
     * onDestroy.
     */
    private AliPlayer player;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        String channId = getIntent().getStringExtra("channId");
        // Without a channel id no player is made and the error text is shown; the surface callback
        // is never added either, so surfaceCreated cannot run against a null player.
        if (TextUtils.isEmpty(channId)) {
            textLiveError.setVisibility(View.VISIBLE);
            return;
        }
        if (Application.getInstance().getPlayStatus() == PlayClassMediaService.started) {
            EventBus.getDefault().post(new EventMessage("com.tiziread.pause.music"));
        }
        player = AliPlayerFactory.createAliPlayer(this);
        // Autoplay starts playback as soon as prepare completes, and the prepared listener hides
        // the error text.
        player.setAutoPlay(true);
        player.setOnPreparedListener(() -> textLiveError.setVisibility(View.GONE));
        player.setOnErrorListener(errorInfo -> {
            LogUtils.d(errorInfo.getMsg());
            textLiveError.setVisibility(View.VISIBLE);
        });
        surfaceLive.getHolder().addCallback(this);
        UrlSource source = new UrlSource();
        source.setUri(streamUrl(channId, getIntent().getStringExtra("secretkey")));
        player.setDataSource(source);
        player.prepare();
    }

    private static String streamUrl(String channId, String secretKey) {
        return TextUtils.isEmpty(secretKey) ? channId : Uri.parse(channId).buildUpon().appendQueryParameter("secretkey", secretKey).build().toString();
    }

    @OnClick(R.id.img_live_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setSurface(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // The callback is removed before release so a later surfaceDestroyed does not call
            // setSurface on a released player.
            surfaceLive.getHolder().removeCallback(this);
            player.release();
        }
        super.onDestroy();
    }
}
