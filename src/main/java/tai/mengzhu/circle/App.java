/*
 * Holds the running Application in a static field set in onCreate, and gives the external music
 * folder where downloaded sounds go.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Null until the system has called onCreate.
     */
    public static App getContext() {
        return context;
    }

    /**
     * The folder that downloaded sounds are saved to; the system creates it when it is missing.
     */
    public String getSavePath() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        return dir.getAbsolutePath();
    }
}
