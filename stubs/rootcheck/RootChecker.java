// Stand-in for the root-detection library the safety check imports as rootcheck.RootChecker (RootBeer-like):
// only isRooted(), doing the usual checks on the device (su binaries on the PATH dirs, test-keys build tags).
package rootcheck;

import android.content.Context;
import android.os.Build;
import java.io.File;

public class RootChecker {
    private static final String[] SU_PATHS = {
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"
    };

    private final Context context;

    public RootChecker(Context context) { this.context = context; }

    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) return true;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
