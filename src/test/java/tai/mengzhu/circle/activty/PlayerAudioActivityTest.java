/*
 * Drives PlayerAudioActivity from outside: each test builds it from the Intent a tile sends, then
 * checks the loading dialog, title, play icon, times, seek bar, download into the save folder,
 * permission handling and release of the player. ShadowMediaPlayer reports every source as 5000 ms
 * long, so the end time reads 00:05 and the bar's max is 5000. The private fields mediaPlayer and
 * progressHandler are read by reflection, so renaming them breaks these tests.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nuapg.sodhw.inuc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import tai.mengzhu.circle.App;

@RunWith(RobolectricTestRunner.class)
public class PlayerAudioActivityTest {
    private ActivityController<PlayerAudioActivity> controller;
    private PlayerAudioActivity activity;

    @Before
    public void provideMediaInfo() {
        // Every source gets a 5000 ms duration and a 100 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 100));
    }

    /**
     * Creates the player as a tile's tap opens it; it prepares once show() makes it visible.
     */
    private void create(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerAudioActivity.class)
                .putExtra("title", title).putExtra("img", "https://example.com/pig.jpg");
        controller = Robolectric.buildActivity(PlayerAudioActivity.class, intent).create();
        activity = controller.get();
    }

    private void show() {
        // Runs the rest of the lifecycle in Android's order; visible() attaches the window so
        // layout and clicks work.
        controller.start().postCreate(null).resume().visible();
    }

    private void open(String title) {
        create(title);
        show();
    }

    private MediaPlayer player() {
        // Reads the private field by name; it is null after destroy, as
        // backClosesThePlayerAndReleasesIt expects.
        return ReflectionHelpers.getField(activity, "mediaPlayer");
    }

    private int icon() {
        ImageView play = activity.findViewById(R.id.iv_play);
        // Tells which mipmap the play button shows from the resource id Robolectric records for
        // its drawable.
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lets the player run for millis, then lets the refresh, which a real-time thread queues, run.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // 200 ms of wall time gives that thread a chance to post before the queue is drained.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheBundledSoundAndTheButtonPausesAndResumes() throws Exception {
        create("猪");
        // Before the activity is visible the loading dialog is up and the end time still reads
        // 00:00.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("00:00", text(R.id.tv_time2));
        show();

        QMUITopBarLayout topBar = activity.findViewById(R.id.topBar);
        assertEquals("猪", topBar.getTopBar().getTitleView().getText().toString());
        // After show the dialog is closed, the duration is known and playback has started without
        // a tap.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("00:05", text(R.id.tv_time2));
        assertTrue(player().isPlaying());
        assertEquals(R.mipmap.ic_music_pause, icon());

        activity.findViewById(R.id.iv_play).performClick();
        assertFalse(player().isPlaying());
        assertEquals(R.mipmap.ic_music_play, icon());
        activity.findViewById(R.id.iv_play).performClick();
        assertTrue(player().isPlaying());
        assertEquals(R.mipmap.ic_music_pause, icon());

        // 6000 ms runs past the 5000 ms end, so completion puts the play icon back.
        idle(6000);
        assertEquals(R.mipmap.ic_music_play, icon());
    }

    @Test
    public void theSeekBarSeeksWhenDraggedAndFollowsPlayback() throws Exception {
        open("猪");
        SeekBar bar = activity.findViewById(R.id.sb_idiom);
        // The max equals the 5000 ms duration, so progress is measured in milliseconds.
        assertEquals(5000, bar.getMax());

        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // While a drag is in progress, the periodic refresh must not overwrite the dragged
        // progress of 4000.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(4000);
        idle(200);
        assertEquals(4000, bar.getProgress());
        // Releasing the thumb seeks the player to the bar's position, within 100 ms.
        drag.onStopTrackingTouch(bar);
        idle(0);
        assertEquals(4000, player().getCurrentPosition(), 100);
        // tv_time1 shows the elapsed time: 4000 ms formats as 00:04.
        assertEquals("00:04", text(R.id.tv_time1));

        idle(500);
        // After 500 ms of playback from 4000 the bar is past 4400 and within 100 ms of the player,
        // while the label still reads 00:04 because about 4500 ms divides to 4 whole seconds.
        assertTrue(bar.getProgress() > 4400);
        assertEquals(player().getCurrentPosition(), bar.getProgress(), 100);
        assertEquals("00:04", text(R.id.tv_time1));
    }

    @Test
    public void aTitleWithNoSoundLeavesThePlayIconAndShowsErrors() throws Exception {
        // A title with no bundled sound: loading fails, the icon stays on play, the dialog closes
        // and a toast reports the failure.
        open("独角兽");
        assertEquals(R.mipmap.ic_music_play, icon());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

        // Permission is granted first, so the click goes straight to copying, which fails and must
        // leave no file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(App.getContext().getSavePath(), "独角兽.mp3").exists());
    }

    @Test
    public void backClosesThePlayerAndReleasesIt() throws Exception {
        open("猪");
        MediaPlayer player = player();
        // Taps the back button of the QMUI top bar.
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
        // Runs the remaining lifecycle so the activity's release code runs.
        controller.pause().stop().destroy();
        assertNull(player());
        // The kept reference shows the player itself was released, reaching the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // After the looper is drained and the refresh thread has had time to post, no message with
        // what 0 may stay queued.
        idle(0);
        Thread.sleep(200);
        assertFalse(ReflectionHelpers.<Handler>getField(activity, "progressHandler").hasMessages(0));
    }

    @Test
    public void downloadSavesTheSoundOnceAndOnlyWithPermission() throws Exception {
        open("猪");
        File saved = new File(App.getContext().getSavePath(), "猪.mp3");
        View download = activity.findViewById(R.id.topbar_right_btn);

        // Without the permission the click asks for it; answering denied must leave no file.
        download.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(saved.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission held the click copies at once, byte for byte from the asset, and a
        // toast gives the saved path.
        download.performClick();
        try (InputStream in = activity.getAssets().open("audio/猪.mp3")) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertEquals("下载到地址:" + saved.getPath(), ShadowToast.getTextOfLatestToast());

        // A click when the file exists shows a new dialog instead of copying:
        // setLastModified(1000) makes any rewrite visible as a changed time, and the toast count
        // stays at one.
        Dialog before = ShadowDialog.getLatestDialog();
        saved.setLastModified(1000);
        download.performClick();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "语音已下载！"));
        assertEquals(1000, saved.lastModified());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Searches the view tree depth first for a TextView with exactly this text.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
