/*
 * Launches MainActivity under Robolectric at a phone's size, checks which animal names the
 * catalogue rows show, and checks the Intent that a tapped tile starts.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nuapg.sodhw.inuc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tai.mengzhu.circle.activty.PlayerAudioActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {

    @Test
    public void showsTheCatalogueAndOpensTheTappedAnimal() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the pending main-looper work so the layout pass has happened before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);

        assertEquals(3, list.getChildCount());
        assertEquals("东北虎", text(list, 0, R.id.tv0));
        assertEquals("海豹", text(list, 1, R.id.tv8));
        assertEquals("苍蝇", text(list, 2, R.id.tv8));

        // Taps the second tile of the second row; its title and image URL must arrive as the
        // Intent's extras.
        list.getChildAt(1).findViewById(R.id.img1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerAudioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("狼", started.getStringExtra("title"));
        assertEquals("https://img1.baidu.com/it/u=1552048861,3900650490&fm=253&fmt=auto&app=120&f=JPEG?w=499&h=281",
                started.getStringExtra("img"));
    }

    /**
     * Reads the text of the view with this id inside one laid-out row.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
