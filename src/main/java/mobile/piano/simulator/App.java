package mobile.piano.simulator;

import android.app.Application;

import mobile.piano.simulator.util.NetworkInitializer;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    /**
     * The running application, for code that has no context of its own.
     */
    public static App getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below, so anything they call can already use getInstance().
        instance = this;
        NetworkInitializer.init(this);
        LitePal.initialize(this);
    }
}
