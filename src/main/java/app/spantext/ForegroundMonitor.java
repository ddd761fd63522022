/*
 * Detects the whole app entering and leaving the foreground by counting started activities in one
 * lifecycle-callbacks object, which init registers on the singleton. The count rising from 0 to 1
 * calls listener.onFront and falling back to 0 calls listener.onBack. Each activity resume also
 * calls ThirdPartyLoginManager.sdkRegister(false). init has to run before the first activity
 * starts, since the callbacks read listener and only count what they see after registration.
 */
package app.spantext;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calmevel.zubajie.page.login.utils.ThirdPartyLoginManager;

public class ForegroundMonitor {
    public static volatile ForegroundMonitor instance;


    public Listener listener;

    /**
     * Double-checked locking on the volatile field creates one instance even when first calls
     * race.
     */
    public static ForegroundMonitor getInstance() {
        if (instance == null) {
            synchronized (ForegroundMonitor.class) {
                if (instance == null) {
                    instance = new ForegroundMonitor();
                }
            }
        }
        return instance;
    }

    public void init(Application application, Listener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Started minus stopped activities. Moving between two app screens keeps it above 0,
        // because the next activity starts before the previous one stops.
        public int count = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (++count == 1) {
                listener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ThirdPartyLoginManager.sdkRegister(false);
        }


        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--count == 0) {
                listener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    public interface Listener {
        void onFront();

        void onBack();
    }
}
