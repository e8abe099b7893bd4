/*
 * Tests the list adapters HomeSubAdapter, Tab2Adater, MoreAdapter, ImageDetailsAdapter and
 * ImgRecognitionAdapter by reading their laid-out rows: the shown titles, which item or URL a tap
 * hands to the listener, and when the recognition rows hide their type and description.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nuapg.sodhw.inuc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.RecognitionResultItem;
import tai.mengzhu.circle.entity.RecognitionResultItem.BaikeInfo;

/**
 * Each adapter as a caller uses it: in a RecyclerView on screen, after a layout pass.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Two animals shared by the list tests, their asset paths in the audio/<title>.mp3 form.
     */
    private static final List<DataModel> ANIMALS = Arrays.asList(
            new DataModel("https://example.com/pig.jpg", "猪", "audio/猪.mp3"),
            new DataModel("https://example.com/wolf.jpg", "狼", "audio/狼.mp3"));
    private Activity activity;

    @Before
    public void startActivity() {
        // A plain Activity is enough as host, since the adapters need only a Context and a window
        // to lay out in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Replaces the activity's content with a fresh list, so each call shows only the given
     * adapter; idling the main looper runs the layout so rows exist as children.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeListHandsTheTappedItemToTheListener() {
        HomeSubAdapter adapter = new HomeSubAdapter();
        adapter.setList(ANIMALS);
        RecyclerView list = show(adapter);
        assertEquals("狼", text(list, 1, R.id.title));

        // A tap before any listener is set must not throw, and nothing is recorded for it.
        list.getChildAt(1).findViewById(R.id.cl).performClick();
        List<DataModel> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(tapped::add);
        // The listener gets the tapped row's DataModel, the wolf, not its position.
        list.getChildAt(1).findViewById(R.id.cl).performClick();
        assertEquals(Arrays.asList(ANIMALS.get(1)), tapped);
    }

    @Test
    public void gridAndMoreListsShowTheTitles() {
        Tab2Adater grid = new Tab2Adater();
        grid.setList(ANIMALS);
        assertEquals("狼", text(show(grid), 1, R.id.title));
        MoreAdapter more = new MoreAdapter();
        more.setList(ANIMALS);
        assertEquals("猪", text(show(more), 0, R.id.title));
    }

    @Test
    public void imagePagesHandTheTappedUrlToTheListenerAndKeepIt() {
        ImageDetailsAdapter adapter = new ImageDetailsAdapter(activity);
        adapter.updateImages(Arrays.asList("https://example.com/a.jpg", "https://example.com/b.jpg"));
        RecyclerView pages = show(adapter);
        // Scrolls to the second image and lays it out; the first child on screen is then the page
        // for b.jpg, as the assertions below expect.
        pages.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> tapped = new ArrayList<>();
        // A tap hands the page's URL to the listener and also records it as the current URL.
        adapter.setOnImageClickListener(tapped::add);
        pages.getChildAt(0).performClick();
        assertEquals(Arrays.asList("https://example.com/b.jpg"), tapped);
        assertEquals("https://example.com/b.jpg", adapter.getCurrentUrl());

        // Replacing the images changes the count, yet the last tapped URL is kept although b.jpg
        // is no longer in the list.
        adapter.updateImages(Arrays.asList("https://example.com/c.jpg"));
        assertEquals(1, adapter.getItemCount());
        assertEquals("https://example.com/b.jpg", adapter.getCurrentUrl());
    }

    @Test
    public void recognitionRowsShowTypeAndDescriptionOnlyWhenGiven() {
        ImgRecognitionAdapter adapter = new ImgRecognitionAdapter();
        // Three cases: type and description given, both empty, and both null with no BaikeInfo at
        // all.
        adapter.setList(Arrays.asList(
                new RecognitionResultItem("老虎", "动物-哺乳动物", new BaikeInfo("大型猫科动物")),
                new RecognitionResultItem("青蛙", "", new BaikeInfo("")),
                new RecognitionResultItem("蛇", null, null)));
        RecyclerView list = show(adapter);

        assertEquals("老虎", text(list, 0, R.id.tvName));
        assertEquals("动物-哺乳动物", text(list, 0, R.id.type));
        assertEquals("大型猫科动物", text(list, 0, R.id.desc));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.type).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.desc).getVisibility());
        assertEquals("蛇", text(list, 2, R.id.tvName));
        // Rows 1 and 2 hide type and description as INVISIBLE, which keeps their space, not GONE.
        for (int row = 1; row < 3; row++) {
            assertEquals(View.INVISIBLE, list.getChildAt(row).findViewById(R.id.type).getVisibility());
            assertEquals(View.INVISIBLE, list.getChildAt(row).findViewById(R.id.desc).getVisibility());
        }
    }
}
