import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.bralario.shoppingguide.Screen;
import com.bralario.shoppingguide.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: {@code mvn -B test -Dtest=Launch -Dlaunch=<ActivitySimpleName>}. Builds the
 * activity as Android would start it (string extras as -Dextra.NAME=VALUE), taps the view showing
 * the text given as -Dtap=TEXT if any, runs the main looper,
 * prints the visible texts and writes target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        String name = System.getProperty("launch", "IndexActivity");
        if (name.isEmpty()) {
            name = "IndexActivity";
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass(name));
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) {
                intent.putExtra(key.substring("extra.".length()), System.getProperty(key));
            }
        }
        Activity activity = Robolectric.buildActivity(activityClass(name), intent).setup().get();
        ArrayList<View> tapped = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(tapped, System.getProperty("tap", "\n"), View.FIND_VIEWS_WITH_TEXT);
        if (!tapped.isEmpty()) {
            tapped.get(0).performClick();
        }
        long end = SystemClock.uptimeMillis() + 3000;
        while (end > SystemClock.uptimeMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        for (String text : Screen.texts(root)) {
            System.out.println("text: " + text);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String simpleName) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + simpleName)) {
                return (Class<? extends Activity>) Class.forName(info.name);
            }
        }
        throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
    }
}
