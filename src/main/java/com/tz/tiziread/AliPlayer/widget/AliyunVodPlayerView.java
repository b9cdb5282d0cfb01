/*
 * Wraps one AliPlayer in a black FrameLayout stacking a surface view, the ControlView and the
 * TipsView, later children on top. Player events first update controls or tips, then go to outer
 * listeners kept in fields that may be null; control clicks and seeks turn back into player calls.
 * A caller sets a source with setLocalSource, pairs onStop with onResume for background pauses,
 * and calls onDestroy last, which releases the player for good. Taps toggle the controls and
 * left-side vertical drags become a 0–100 brightness value reported to a listener.
 */
package com.tz.tiziread.AliPlayer.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.tz.tiziread.AliPlayer.listener.OnStoppedListener;
import com.tz.tiziread.AliPlayer.utils.AliyunScreenMode;
import com.tz.tiziread.AliPlayer.view.ControlView;
import com.tz.tiziread.AliPlayer.view.speed.SpeedValue;
import com.tz.tiziread.AliPlayer.view.tipsview.OnTipsViewBackClickListener;
import com.tz.tiziread.AliPlayer.view.tipsview.TipsView;

public class AliyunVodPlayerView extends FrameLayout {
    private static final String TAG = "AliyunVodPlayerView";

    private final ControlView mControlView;
    private final TipsView mTipsView;
    /**
     * Created once per view from the application context and released in onDestroy; no method
     * recreates it.
     */
    private final AliPlayer mAliPlayer;
    private final IRenderView mRenderView;
    private final GestureDetector mGestureDetector;
    private UrlSource mSource;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    /**
     * Used only by onMeasure to size the surface; it is never passed to the player.
     */
    private IPlayer.ScaleMode mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    /**
     * When set, changeScreenMode refuses to go back to Small.
     */
    private boolean mOnlyFullScreen;
    private boolean mNativeLog;
    /**
     * Records that onStop, not the user, paused playback, so onResume restarts only in that case.
     */
    private boolean mPausedOnStop;
    /**
     * Set before release in onDestroy so later surface callbacks leave the released player alone.
     */
    private boolean mReleased;
    /**
     * Brightness on a 0–100 scale as tracked by this view; it is only reported to
     * OnScreenBrightnessListener, never applied to a window here.
     */
    private int mScreenBrightness;
    /**
     * Brightness when the current touch went down; drag offsets are added to this, not to the
     * running value.
     */
    private int mGestureStartBrightness;
    /**
     * Kept locally because getCurrentVolume returns this field instead of asking the player.
     */
    private float mCurrentVolume = 1f;
    private BroadcastReceiver mNetReceiver;

    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private IPlayer.OnInfoListener mOnInfoListener;
    private IPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private OnStoppedListener mOnStoppedListener;
    private OnOrientationChangeListener mOrientationChangeListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private OnSeekStartListener mOnSeekStartListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    private OnSoftKeyHideListener mOnSoftKeyHideListener;
    private OnTipsViewBackClickListener mOnTipsViewBackClickListener;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mControlView = new ControlView(context);
        mTipsView = new TipsView(context);
        mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());

        // Once prepared the duration is known, and requestLayout lets onMeasure size the surface
        // to the video.
        mAliPlayer.setOnPreparedListener(() -> {
            mControlView.setDuration(mAliPlayer.getDuration());
            requestLayout();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared();
            }
        });
        mAliPlayer.setOnCompletionListener(() -> {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        });
        mAliPlayer.setOnErrorListener(errorInfo -> {
            if (mNativeLog) {
                Log.e(TAG, errorInfo.getMsg());
            }
            // Every error shows the retry tip with the error's numeric code before the outer
            // listener hears of it.
            mTipsView.showErrorTip(errorInfo.getCode().getValue(), errorInfo.getMsg());
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(errorInfo);
            }
        });
        mAliPlayer.setOnInfoListener(infoBean -> {
            // Only the current and buffered position codes move the seek bar; all info events are
            // still forwarded.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                mControlView.setPosition(infoBean.getExtraValue());
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                mControlView.setBufferedPosition(infoBean.getExtraValue());
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(infoBean);
            }
        });
        mAliPlayer.setOnSeekCompleteListener(() -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete();
            }
        });
        mAliPlayer.setOnStateChangedListener(newState -> {
            if (mNativeLog) {
                Log.d(TAG, "player state " + newState);
            }
            // The pause icon shows only in the started state; every other state shows play.
            mControlView.setPlaying(newState == IPlayer.started);
            if (newState == IPlayer.stopped && mOnStoppedListener != null) {
                mOnStoppedListener.onStop();
            }
        });

        SurfaceRenderView renderView = new SurfaceRenderView(context);
        renderView.addRenderCallback(new IRenderView.IRenderCallback() {
            @Override
            public void onSurfaceCreate(Surface surface) {
                // The player gets the surface when it exists and loses it when destroyed, unless
                // onDestroy already released it.
                if (!mReleased) {
                    mAliPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
            }

            @Override
            public void onSurfaceDestroyed() {
                if (!mReleased) {
                    mAliPlayer.setSurface(null);
                }
            }
        });
        mRenderView = renderView;
        // Children are added render view, controls, tips, so tips cover the controls and both
        // cover the video.
        addView(mRenderView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mControlView.setOnControlListener(new ControlView.OnControlListener() {
            @Override
            public void onPlayStateClick() {
                switchPlayerState();
            }

            @Override
            public void onScreenModeClick() {
                changeScreenMode(mScreenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small);
            }

            @Override
            public void onSeekStart(int position) {
                if (mOnSeekStartListener != null) {
                    mOnSeekStartListener.onSeekStart(position);
                }
            }

            // The player seeks only when the thumb is released; the start of a drag is merely
            // reported.
            @Override
            public void onSeekEnd(int position) {
                mAliPlayer.seekTo(position);
            }
        });
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTipsView.setOnTipsViewBackClickListener(() -> {
            // Leaves full screen before notifying; with only-full-screen set the mode stays Full
            // but the listener still hears the click.
            changeScreenMode(AliyunScreenMode.Small);
            if (mOnTipsViewBackClickListener != null) {
                mOnTipsViewBackClickListener.onBackClick();
            }
        });
        addView(mTipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mGestureStartBrightness = mScreenBrightness;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mControlView.setVisibility(mControlView.getVisibility() == VISIBLE ? GONE : VISIBLE);
                if (mOnSoftKeyHideListener != null) {
                    mOnSoftKeyHideListener.softKeyHide();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags that start on the right half, or that moved more sideways than vertically
                // from the touch-down point, are ignored.
                if (e1 == null || e1.getX() > getWidth() / 2f
                        || Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX())) {
                    return false;
                }
                // An upward drag adds its share of the view height, e.g. baseline 40, height 1000
                // px, dragged up 250 px gives 40 + 25 = 65; the result is clamped to 0–100 and
                // reported only when it changes.
                int brightness = mGestureStartBrightness + (int) ((e1.getY() - e2.getY()) * 100 / getHeight());
                brightness = Math.max(0, Math.min(100, brightness));
                if (brightness != mScreenBrightness) {
                    mScreenBrightness = brightness;
                    if (mOnScreenBrightnessListener != null) {
                        mOnScreenBrightnessListener.onScreenBrightness(brightness);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go to the gesture detector; its onDown returning true keeps the touch stream
        // coming to this view.
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Lets FrameLayout measure normally, then re-measures the render view to the video's aspect
     * ratio. Fit takes the smaller scale and fill the larger: a 1080×600 view with 1920×1080 video
     * gives scales 0.5625 and 0.556, so fit is 1067×600 and fill 1080×608. SCALE_TO_FILL, or a
     * video size still 0, keeps the view's own size; Gravity.CENTER centers the render view in any
     * leftover space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int videoWidth = mAliPlayer.getVideoWidth();
        int videoHeight = mAliPlayer.getVideoHeight();
        if (videoWidth > 0 && videoHeight > 0 && mScaleMode != IPlayer.ScaleMode.SCALE_TO_FILL) {
            float scaleX = (float) width / videoWidth;
            float scaleY = (float) height / videoHeight;
            float scale = mScaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FIT ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
            width = Math.round(videoWidth * scale);
            height = Math.round(videoHeight * scale);
        }
        mRenderView.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Resets the controls and hides tips before preparing, applies the shared speed from
     * ControlView so an earlier choice carries over, and keeps the source for reTry.
     */
    public void setLocalSource(UrlSource source) {
        mSource = source;
        mControlView.setTitle(source.getTitle());
        mControlView.setDuration(0);
        mControlView.setPosition(0);
        mTipsView.hideAll();
        mAliPlayer.setSpeed(ControlView.getSpeed().getValue());
        mAliPlayer.setDataSource(source);
        mAliPlayer.prepare();
    }

    /**
     * Prepares the last source again; does nothing until setLocalSource has run.
     */
    public void reTry() {
        if (mSource != null) {
            mTipsView.hideAll();
            mAliPlayer.setDataSource(mSource);
            mAliPlayer.prepare();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliPlayer.setAutoPlay(autoPlay);
    }

    /**
     * Switching to Full happens at once; afterwards changeScreenMode ignores requests for Small.
     */
    public void needOnlyFullScreenPlay(boolean onlyFullScreen) {
        mOnlyFullScreen = onlyFullScreen;
        if (onlyFullScreen) {
            changeScreenMode(AliyunScreenMode.Full);
        }
    }

    public void start() {
        mAliPlayer.start();
    }

    public void pause() {
        mAliPlayer.pause();
    }

    public void seekTo(int position) {
        mAliPlayer.seekTo(position);
    }

    public boolean isPlaying() {
        return mAliPlayer.getPlayerState() == IPlayer.started;
    }

    public int getPlayerState() {
        return mAliPlayer.getPlayerState();
    }

    public void showReplay() {
        mTipsView.showReplayTip();
    }

    /**
     * Restarts only playback that onStop paused, so a video the user paused stays paused.
     */
    public void onResume() {
        if (mPausedOnStop) {
            mPausedOnStop = false;
            mAliPlayer.start();
        }
    }

    /**
     * Pauses only while started, and records that it did so for onResume.
     */
    public void onStop() {
        if (isPlaying()) {
            mAliPlayer.pause();
            mPausedOnStop = true;
        }
    }

    /**
     * Unregisters the network receiver if startNetWatch registered one, then marks the view
     * released before releasing the player; no method recreates the player afterwards.
     */
    public void onDestroy() {
        if (mNetReceiver != null) {
            getContext().unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
        mReleased = true;
        mAliPlayer.release();
    }

    public SpeedValue getCurrentSpeed() {
        return ControlView.getSpeed();
    }

    /**
     * Writes the speed to ControlView's static field, so every player view's next setLocalSource
     * uses it, and applies it to the current player at once.
     */
    public void changeSpeed(SpeedValue speed) {
        ControlView.setSpeed(speed);
        mAliPlayer.setSpeed(speed.getValue());
    }

    public float getCurrentVolume() {
        return mCurrentVolume;
    }

    public void setCurrentVolume(float volume) {
        mCurrentVolume = volume;
        mAliPlayer.setVolume(volume);
    }

    public IPlayer.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    /**
     * Only triggers a new measure pass; onMeasure does the scaling.
     */
    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        requestLayout();
    }

    public boolean isLoop() {
        return mAliPlayer.isLoop();
    }

    public void setLoop(boolean loop) {
        mAliPlayer.setLoop(loop);
    }

    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    /**
     * Sets the value the next drag gesture starts from.
     */
    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    public AliyunScreenMode getScreenMode() {
        return mScreenMode;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        mAliPlayer.setCacheConfig(cacheConfig);
    }

    public void enableNativeLog() {
        mNativeLog = true;
    }

    /**
     * Registers for connectivity changes; when the active network is mobile while playing, it
     * pauses and shows the network tip whose buttons start or stop the player. The sticky
     * broadcast delivered on registration is skipped, so only later changes act. onDestroy
     * unregisters it.
     */
    public void startNetWatch() {
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && isPlaying()) {
                    mAliPlayer.pause();
                    mTipsView.showNetChangeTip(mAliPlayer::start, mAliPlayer::stop);
                }
            }
        };
        getContext().registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOutOnSeiDataListener(IPlayer.OnSeiDataListener listener) {
        mAliPlayer.setOnSeiDataListener(listener);
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        mControlView.setOnShowMoreClickListener(listener);
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        mOnSeekStartListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    public void setSoftKeyHideListener(OnSoftKeyHideListener listener) {
        mOnSoftKeyHideListener = listener;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        mTipsView.setOnTipClickListener(listener);
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        mOnTipsViewBackClickListener = listener;
    }

    /**
     * Pauses when started, starts when prepared, paused or completed, and re-prepares the last
     * source when stopped or in error; other states do nothing. The listener gets the state read
     * before the action.
     */
    private void switchPlayerState() {
        int state = mAliPlayer.getPlayerState();
        if (state == IPlayer.started) {
            mAliPlayer.pause();
        } else if (state == IPlayer.prepared || state == IPlayer.paused || state == IPlayer.completion) {
            mAliPlayer.start();
        } else if (state == IPlayer.stopped || state == IPlayer.error) {
            reTry();
        }
        if (mOnPlayStateBtnClickListener != null) {
            mOnPlayStateBtnClickListener.onPlayBtnClick(state);
        }
    }

    /**
     * Ignores a request for the current mode, or for Small while only-full-screen is set.
     * Otherwise it locks the activity to sensor landscape for Full or portrait for Small, updates
     * the controls and back label, and tells the listener whether the change started from Small.
     */
    private void changeScreenMode(AliyunScreenMode mode) {
        if (mode == mScreenMode || (mOnlyFullScreen && mode == AliyunScreenMode.Small)) {
            return;
        }
        boolean fromSmall = mScreenMode == AliyunScreenMode.Small;
        mScreenMode = mode;
        getActivity().setRequestedOrientation(mode == AliyunScreenMode.Full
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mControlView.setScreenMode(mode);
        mTipsView.setBackVisible(mode == AliyunScreenMode.Full);
        if (mOrientationChangeListener != null) {
            mOrientationChangeListener.orientationChange(fromSmall, mode);
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is reached; the view's context must be an
     * Activity or wrap one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * SurfaceView that forwards its holder's create, change and destroy events to a single render
     * callback; addRenderCallback replaces any earlier one, and the outer constructor sets it
     * before the view is attached and its surface created.
     */
    private static class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
        private IRenderCallback mRenderCallback;

        SurfaceRenderView(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void addRenderCallback(IRenderCallback renderCallback) {
            mRenderCallback = renderCallback;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mRenderCallback.onSurfaceCreate(holder.getSurface());
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mRenderCallback.onSurfaceChanged(width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mRenderCallback.onSurfaceDestroyed();
        }
    }

    /**
     * from is true when the change started in Small mode.
     */
    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    /**
     * Receives the player state as it was before the click acted.
     */
    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnFinishListener {
        void onFinishClick();
    }

    public interface OnSoftKeyHideListener {
        void softKeyHide();

        void onClickPaint();
    }
}
