// Stand-in helper shared by the ad SDK stand-ins (CSJ, GDT, Kuaishou, Baidu, Xiaomi, Sigmob, Pangle content):
// answers are posted on the main Looper; every network fills unless a test names it in noFill.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public final class AdStandIn {
    /** Networks ("csj", "gdt", "ks", "baidu", "mimo", "wind") whose loads answer with their error callback. */
    public static final Set<String> noFill = new HashSet<>();
    /** eCPM the filled ads report. */
    public static int ecpm = 100;

    private AdStandIn() {}

    public static boolean fills(String network) {
        return !noFill.contains(network);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A plain placeholder for the ad's creative: one solid colour. */
    public static View placeholder(Context context) {
        View v = new View(context);
        v.setBackgroundColor(Color.rgb(0x60, 0x90, 0xC0));
        return v;
    }
}
