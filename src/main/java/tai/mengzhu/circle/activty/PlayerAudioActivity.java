/*
 * Plays a bundled sound named by the "title" intent extra and shows its cover from the "img"
 * extra. The top bar can also save a copy of the sound. initData reads the title, wires the top
 * bar and listeners, then preparePlayer opens "audio/<title>.mp3" from assets, prepares the
 * MediaPlayer asynchronously and starts it once it is prepared. A scheduled executor posts a
 * message every 50 ms to a main-looper Handler, which copies the player position into the seek bar
 * and the elapsed-time label unless the user is dragging. The seek bar range is the duration in
 * milliseconds, so progress and seek positions share one unit.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.nuapg.sodhw.inuc.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.MediaUtils;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import java.io.File;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.data.AudioDownloader;

/**
 * 音频播放界面
 */
public final class PlayerAudioActivity extends AdActivity {
    private MediaPlayer mediaPlayer;
    /**
     * True while the user drags the seek bar, so the periodic refresh leaves the thumb where the
     * finger put it.
     */
    private boolean isSeeking;
    /**
     * Created in preparePlayer and shut down in onDestroy; its task only posts messages, and all
     * view work runs on the main looper through progressHandler.
     */
    private ScheduledThreadPoolExecutor mExecutorService;
    /**
     * The title names both the asset that is played and the file that is saved, so the two paths
     * stay in step.
     */
    private String title = "", imageUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_audio;
    }

    @Override
    protected void initData() {
        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so the later path building never sees null.
        title = String.valueOf(getIntent().getStringExtra("title"));
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        // Saving needs write-storage permission first; downloadAudio runs only from the granted
        // callback, and a denial falls back to the library's default handling.
        topBar.addRightTextButton("下载", R.id.topbar_right_btn).setOnClickListener(v -> {
            PermissionHelper.requestPermissions(activity, "用于保存下载语音包", new PermissionHelper.PermissionCallback() {
                @Override
                public void onDenied() {
                    PermissionHelper.PermissionCallback.DefaultImpls.onDenied(this);
                }

                @Override
                public void onGranted() {
                    downloadAudio();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        // The loading dialog stays until the player reports that it is prepared, or the sound
        // fails to open.
        showLoading("加载中");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        setupListeners();
        preparePlayer();
    }

    /**
     * Copies the bundled asset to the save folder as title.mp3. If a file with that name already
     * exists, it shows a tip and returns without copying; a failed copy shows an error.
     */
    private void downloadAudio() {
        // Example: title "abc" with save folder S gives S/abc.mp3, which matches the asset
        // "audio/abc.mp3" that the player reads.
        String path = App.getContext().getSavePath() + "/" + title + ".mp3";
        if (new File(path).exists()) {
            showTip(findViewById(R.id.topBar), "语音已下载！");
            return;
        }
        // 将assets中的音频复制到下载目录
        if (!AudioDownloader.download(mContext, "audio/" + title + ".mp3", path)) {
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning registers the new file with the media store so other apps can list it.
        MediaUtils.scanFile(mContext, path);
        Toast.makeText(this, "下载到地址:" + path, Toast.LENGTH_SHORT).show();
    }


    private void setupListeners() {
        SeekBar sbIdiom = findViewById(R.id.sb_idiom);
        TextView tvTime1 = findViewById(R.id.tv_time1);
        QMUIAlphaImageButton ivPlay = findViewById(R.id.iv_play);
        sbIdiom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            // Progress is in milliseconds because the prepared listener set the maximum to the
            // duration; dropping the thumb at 30000 seeks 30 s in and shows that time at once,
            // without waiting for the next tick.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (mediaPlayer != null)
                    mediaPlayer.seekTo(sbIdiom.getProgress());
                tvTime1.setText(MediaUtils.INSTANCE.formatDuration(sbIdiom.getProgress()));
            }
        });
        // The icon shows the action the next tap will perform: a tap while playing pauses and
        // shows play; any other tap starts or resumes and shows pause.
        ivPlay.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                ivPlay.setImageResource(R.mipmap.ic_music_play);
                if (mediaPlayer != null)
                    mediaPlayer.pause();
            } else {
                ivPlay.setImageResource(R.mipmap.ic_music_pause);
                if (mediaPlayer != null)
                    mediaPlayer.start();
            }
        });
    }

    private void preparePlayer() {
        imageUrl = String.valueOf(getIntent().getStringExtra("img"));
        if (!imageUrl.isEmpty()) {
            Glide.with(activity).load(imageUrl).placeholder(R.mipmap.ic_launcher)
                    .into((QMUIRadiusImageView2) findViewById(R.id.img));
        }
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            mediaPlayer = null;
        }
        QMUIAlphaImageButton ivPlay = findViewById(R.id.iv_play);
        // 初始化MediaPlayer
        mExecutorService = new ScheduledThreadPoolExecutor(2);
        mediaPlayer = new MediaPlayer();
        // 播放
        try {
            // openFd points into the packaged asset, so the source must be set with its start
            // offset and length rather than as a whole file; the descriptor is closed once
            // setDataSource has taken it.
            AssetFileDescriptor fd = mContext.getAssets().openFd("audio/" + title + ".mp3");
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
            fd.close();
            if (mediaPlayer != null) {
                // prepareAsync returns at once; the duration, the seek range and the start of
                // playback wait for the prepared callback below.
                mediaPlayer.prepareAsync();
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                    dismissLoading();
                    int duration = mediaPlayer.getDuration();
                    SeekBar sbIdiom = findViewById(R.id.sb_idiom);
                    sbIdiom.setMax(duration);
                    TextView tvTime2 = findViewById(R.id.tv_time2);
                    tvTime2.setText(MediaUtils.INSTANCE.formatDuration(duration));
                    ivPlay.setImageResource(R.mipmap.ic_music_pause);
                    mediaPlayer.start();
                });
            }
            if (mediaPlayer != null) {
                // On completion only the icon flips back; the seek bar keeps its last position
                // until a tap on play starts again.
                mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    ivPlay.setImageResource(R.mipmap.ic_music_play);
                });
            }
            // A 50 ms fixed rate gives about 20 refreshes a second; the task only sends an empty
            // message, so the views are touched on the main thread.
            mExecutorService.scheduleAtFixedRate(() -> {
                progressHandler.sendEmptyMessage(0);
            }, 0, 50, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Any failure to open the asset or set the source leaves the play icon showing and
            // swaps the loading dialog for an error.
            ivPlay.setImageResource(R.mipmap.ic_music_play);
            dismissLoading();
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }

    }

    // 定时刷新播放进度
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mediaPlayer == null) {
                return;
            }
            if (isSeeking) {
                return;
            }
            int currentPosition = 0;
            if (mediaPlayer != null) {
                currentPosition = mediaPlayer.getCurrentPosition();
            }
            SeekBar sbIdiom = findViewById(R.id.sb_idiom);
            sbIdiom.setProgress(currentPosition);
            TextView tvTime1 = findViewById(R.id.tv_time1);
            tvTime1.setText(MediaUtils.INSTANCE.formatDuration(currentPosition));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();//释放资源
        // shutdown stops further scheduled ticks from being posted.
        mExecutorService.shutdown();
        // Stops before releasing. The field is then nulled, so refreshes still queued return early.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }
}
