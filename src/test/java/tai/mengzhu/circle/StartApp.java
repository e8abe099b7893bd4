/*
 * Prints one line per laid-out catalogue row, joining the nine tile names with spaces.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nuapg.sodhw.inuc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start command, not part of the test suite: starts the app under Robolectric, its
 * host here, at a phone's size, and prints the names that its tiles show, row by row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    /**
     * The ids of the nine name views in a row, in the order they are printed.
     */
    private static final int[] NAMES = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5,
            R.id.tv6, R.id.tv7, R.id.tv8};

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the pending layout run so the list has children to read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        // Only rows laid out on the phone-sized screen are children, so rows below it are not
        // printed.
        for (int row = 0; row < list.getChildCount(); row++) {
            StringBuilder line = new StringBuilder();
            for (int id : NAMES) {
                line.append(((TextView) list.getChildAt(row).findViewById(id)).getText()).append(' ');
            }
            // trim drops the space appended after the last name.
            System.out.println(line.toString().trim());
        }
    }
}
