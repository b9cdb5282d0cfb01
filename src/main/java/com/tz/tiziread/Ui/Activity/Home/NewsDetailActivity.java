/*
 * Plays a list of audio news items alongside a MediaPlayView animation and talks to the playback
 * side only through broadcasts. Taps on play/pause, previous, next, the seek bar or a row in a
 * bottom-sheet list send intents with action com.nl.musicService and an integer COMMAND. Replies
 * arrive on com.nl.musicActivity and update the seek bar, the times and the last known state,
 * while EventBus COMMAND messages drive the animation. The list is fetched once in initData, and
 * voicenum, the index of the current item, is shared by the lookup, the buttons and the sheet.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_NewsList_Adapter;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.VoiceBookListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.MediaPlayView;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mediaplay_view)
    MediaPlayView mediaplayView;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.btn_prev)
    ImageView btnPrev;
    @BindView(R.id.btn_play)
    ImageView btnPlay;
    @BindView(R.id.btn_next)
    ImageView btnNext;

    @BindView(R.id.music_seek_bar)
    SeekBar musicSeekBar;
    @BindView(R.id.music_current_time)
    TextView musicCurrentTime;
    @BindView(R.id.music_total_time)
    TextView musicTotalTime;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.music_seek_time)
    LinearLayout musicSeekTime;
    /**
     * Found again by findViewById in initView; this reference, not mediaplayView, gets the UI
     * handler and the play/pause calls.
     */
    MediaPlayView mediaplay_view;
    private MusicListActivityBroadcastReceiver musicListActivityBroadcastReceiver;
    /**
     * Launch command from the "state" extra, applied once in initView; separate from the lowercase
     * state field.
     */
    private int State;
    List<VoiceBookListBean.DataBean> voicebookListbean = new ArrayList<>();
    Recycler_NewsList_Adapter adapter;
    /**
     * Last COMMAND value received by the broadcast receiver; btn_play reads it to choose between
     * pause and play.
     */
    int state = -1;
    /**
     * voice_id of the item the screen was opened for; used to set voicenum once the list arrives.
     */
    int id=-1;
    /**
     * Index into voicebookListbean of the current item; it stays 0 until the list loads with a
     * matching id.
     */
    int voicenum=0;
    private Handler handler;


    @Override
    protected void initData() {
        super.initData();
        getVoicebookList();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);

        ImmersionBar.setTitleBar(this, toolbar);
        mediaplay_view = findViewById(R.id.mediaplay_view);
        toolbarTitle.setText("财经新闻");
        initSeekBar();
        Intent intent = getIntent();
        textTitle.setText(intent.getStringExtra("bookname"));
        id = intent.getIntExtra("bookid", -1);
        State = intent.getIntExtra("state", -1);
        textTitle.setSelected(true);

        rightShare.setImageResource(R.mipmap.icon_play_list);
        rightShare.setVisibility(View.VISIBLE);
        // Created on the main thread, so the MediaPlayView's messages are handled there: what 273
        // shows the play icon, 274 the pause icon, and other codes are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }
                switch (msg.what) {
                    case 273:
                        btnPlay.setImageResource(R.mipmap.icon_detail_btn_play);
                        break;
                    case 274:
                        btnPlay.setImageResource(R.mipmap.icon_detail_btn_pause);
                        break;
                }
            }
        };
        mediaplay_view.setUiHandler(handler);
        // Applies the launch state to the animation before the receiver starts listening for
        // updates.
        updatePlayOrPauseUI(State);

        registerActivityBroadcastReceiver();
    }

    private void initSeekBar() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final thumb position is sent, as COMMAND 3 with currPosition set to the
                // bar's progress, which uses the same unit as the position the receiver writes
                // into it.
                Intent intent = new Intent();
                intent.setAction("com.nl.musicService");
                intent.setPackage(getPackageName());
                intent.putExtra("COMMAND", 3);
                intent.putExtra("currPosition", seekBar.getProgress());
                sendBroadcast(intent);


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver was registered in initView; EventBus is checked because it registers in
        // onStart and unregisters only here.
        unregisterReceiver(musicListActivityBroadcastReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 注册广播接收器
     */
    private void registerActivityBroadcastReceiver() {
        musicListActivityBroadcastReceiver = new MusicListActivityBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nl.musicActivity");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, matching the
        // setPackage calls on outgoing intents.
        registerReceiver(musicListActivityBroadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
    }

    //注册事件
    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the foreground, and EventBus rejects a
        // second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //在主线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        // Only COMMAND messages are handled; a non-numeric message is logged and dropped.
        if (eventMessage.getType().equals("COMMAND")) {
            try {
                updatePlayOrPauseUI(Integer.parseInt(eventMessage.getMessage()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 更新播放或暂停状态的UI
     *
     * @param state 命令
     */
    private void updatePlayOrPauseUI(int state) {
        if (mediaplay_view != null) {
            // 0 and 2 pause the animation, 1 plays it, 5 and 6 step next and prev; -1 and any
            // other code change nothing.
            switch (state) {
                case 0:
                case 2:
                    mediaplay_view.pause();
                    break;
                case 1:
                    mediaplay_view.play();
                    break;
                case 5:
                    mediaplay_view.next();

                    break;
                case 6:
                    mediaplay_view.prev();

                    break;
                case -1:
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.btn_next, R.id.btn_prev, R.id.btn_play, R.id.right_share})
    public void onViewClicked(View view) {
        // Taps inside the AppUtils fast-click window are ignored entirely.
        if (AppUtils.isFastClick()) return;
        Intent intent = new Intent();
        intent.setPackage(getPackageName());

        switch (view.getId()) {
            case R.id.btn_next:
                // Example: with 4 items at voicenum 2, index 3 is sent with COMMAND 5 and voicenum
                // becomes 3; at voicenum 3 the toast shows instead. An empty list gives 0 < -1,
                // which is false, so only the toast.
                if (voicenum < voicebookListbean.size()-1){
                intent.setAction("com.nl.musicService");
                intent.putExtra("COMMAND", 5);
                intent.putExtra("path", voicebookListbean.get(voicenum+1).getVoice_url());
                sendBroadcast(intent);
                textTitle.setText(voicebookListbean.get(voicenum+1).getVoice_title());
                EventMessage msg = new EventMessage(Constants.SINGNAME, voicebookListbean.get(voicenum+1).getVoice_title(), voicebookListbean.get(voicenum+1).getVoice_id());
                EventBus.getDefault().post(msg);
                voicenum++;

                }else{
                    ToastUtil.show(this,"无更多新闻可播放");
                }
                break;
            case R.id.btn_prev:
                // Below index 1 there is no previous item; otherwise index voicenum-1 is sent with
                // COMMAND 6, and the title and SINGNAME message are updated before voicenum is
                // decremented.
                if (voicenum < 1){
                    ToastUtil.show(this,"无更多新闻可播放");
                 break;}
                intent.setAction("com.nl.musicService");
                intent.putExtra("COMMAND", 6);
                intent.putExtra("path", voicebookListbean.get(voicenum-1).getVoice_url());
                sendBroadcast(intent);
                textTitle.setText(voicebookListbean.get(voicenum-1).getVoice_title());
                EventMessage msg = new EventMessage(Constants.SINGNAME, voicebookListbean.get(voicenum-1).getVoice_title(), voicebookListbean.get(voicenum-1).getVoice_id());
                EventBus.getDefault().post(msg);
                voicenum--;
                break;
            case R.id.btn_play:
                intent.setAction("com.nl.musicService");
                // Toggles on the last broadcast state: 1, 5 and 6 mean playing, so 2 is sent; any
                // other state sends 1.
                if (state == 1 || state == 5 || state == 6) {
                    intent.putExtra("COMMAND", 2);
                } else {
                    intent.putExtra("COMMAND", 1);
                }
                sendBroadcast(intent);
                break;
            case R.id.right_share:
                // The list sheet opens when UseridIsEmpty returns true; otherwise the same intent
                // is reused to start LoginActivity.
                if (UseridIsEmpty()) {
                    showPlayList();

                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void getVoicebookList() {
        // On success the list is replaced, and voicenum becomes the first index whose voice_id
        // equals id.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").VoicebookList(), new Callback<VoiceBookListBean>() {
            @Override
            public void onSuccess(VoiceBookListBean model) {
                LogUtils.d(new Gson().toJson(model));
                // Cleared before adding so a repeat call does not append duplicates; null data
                // leaves the list empty and voicenum unchanged.
                voicebookListbean.clear();
                if (model.getData() != null) {
                    voicebookListbean.addAll(model.getData());
                    for (int i =0;i<voicebookListbean.size();i++){
                        if (voicebookListbean.get(i).getVoice_id() == id ){
                            voicenum = i; break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }
        });
    }

    private void showPlayList() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_bottonsheet, null);
        PowerfulRecyclerView recycler_bottonsh = view.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_bottonsh.setLayoutManager(manager);
        // A new adapter is built each time the sheet opens, with the current voicenum preselected.
        adapter = new Recycler_NewsList_Adapter(R.layout.item_bottun_sheetdialog, voicebookListbean);
        adapter.select(voicenum);
        // Picking a row makes it current: voicenum is set, the highlight moves, COMMAND 1 is sent
        // with that item's url, and the title and SINGNAME message follow. The lambda's adapter
        // parameter shadows the field, so this.adapter is used.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (AppUtils.isFastClick()) return;
            voicenum = position;
            this.adapter.select(position);
            this.adapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.setAction("com.nl.musicService");
            intent.setPackage(getPackageName());
            intent.putExtra("COMMAND", 1);
            intent.putExtra("path", voicebookListbean.get(position).getVoice_url());
            sendBroadcast(intent);
            textTitle.setText(voicebookListbean.get(position).getVoice_title());
            EventMessage msg = new EventMessage(Constants.SINGNAME, voicebookListbean.get(position).getVoice_title(), voicebookListbean.get(position).getVoice_id());
            EventBus.getDefault().post(msg);
        });
        // Shown when the list has no items, for example when the fetch failed.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler_bottonsh.setAdapter(adapter);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_newsdetail;
    }

    //接收发送过来的广播消息,主要是音乐播放页面是否播放的状态
    class MusicListActivityBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Becomes -1 when COMMAND is absent, which btn_play treats as not playing.
            state = intent.getIntExtra("COMMAND", -1);
            //返回得到的音乐播放时间
            long currTime = intent.getLongExtra("duration", 0);
            long currPosition = intent.getLongExtra("currPosition", 0);
            //组件设置音乐播放时间
            if (state == 1 || state == 6 || state == 5) {
                if (currPosition > 0) {
                    musicCurrentTime.setText(UIUtils.stringForAudioTime(currPosition));
                    musicTotalTime.setText(UIUtils.stringForAudioTime(currTime));
                }
                // Both longs are cast to int for the SeekBar; the seek listener later sends this
                // progress back as currPosition.
                musicSeekBar.setProgress((int) currPosition);
                musicSeekBar.setMax((int) currTime);
            }
            // Of the received codes, only 0 is passed to updatePlayOrPauseUI here, which pauses
            // the animation.
            if (state == 0) {
                updatePlayOrPauseUI(state);
            }

        }
    }
}
