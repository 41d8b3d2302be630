package startup;

import android.app.Application;

import com.lanbeto.lifecycle.LanbeToInitializer;

/**
 * Starts the app's SDKs when the Application is created: the ad and lifecycle library (com.lanbeto), which boots
 * once per process.
 */
public class AppInitializer {
    public static void initialize(Application application) {
        LanbeToInitializer.init(application);
    }
}
