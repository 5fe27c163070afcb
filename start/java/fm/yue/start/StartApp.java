package fm.yue.start;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import fm.yue.android.MainActivity;
import fm.yue.android.ui.ReadingFragment;
import fm.yue.stub.server.StubServer;

/**
 * The start: does the host's part and no more. Starts the REST server stand-in, points the JVM's
 * proxies at it, has Robolectric create the application and launch MainActivity, lets the first
 * article load, prints what the main screen shows and writes target/main-screen.png.
 * Run: mvn test -Dtest=StartApp (on x86-64 add -Drobolectric.graphicsMode=NATIVE for a drawn
 * screenshot: Robolectric's native graphics has no Linux Arm build, and its default mode draws nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port for the plain HTTP side; inside start() the TLS port
        // and the tunnel port are always picked that way too.
        StubServer server = new StubServer(0);
        server.start();
        server.useAsProxy();
        try {
            // setup() takes the activity through create, start and resume and makes it visible, so
            // the fragment lookups below run against a fully started activity.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ReadingFragment[] pages = {
                    (ReadingFragment) activity.getSupportFragmentManager().findFragmentByTag("r_left"),
                    (ReadingFragment) activity.getSupportFragmentManager().findFragmentByTag("r_right")};
            // Polls for at most 15 s of wall time and stops as soon as either page has an article.
            // If the left page loads after 2 s, the loop ends there and the right page may still
            // print "(not loaded)".
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end && pages[0].getArticle() == null && pages[1].getArticle() == null) {
                // idleFor runs the main-looper tasks due within the next 50 ms of Robolectric's
                // clock, which delivers results posted to the UI thread; the real sleep gives the
                // background threads and the server time to answer.
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(50);
            }
            for (ReadingFragment page : pages) {
                System.out.println("Page " + page.getTag() + ": "
                        + (page.getArticle() != null ? page.getArticle().title : "(not loaded)"));
            }
            // The decor view is the window's root, so the dump and the drawing cover everything in
            // the window, not just the content layout.
            View root = activity.getWindow().getDecorView();
            System.out.println("Visible controls:");
            print(activity, root, "  ");
            // A fixed 480×800 portrait frame. The tree is measured and laid out to exactly this
            // size, so the drawing fills the bitmap whatever size the activity's own layout pass
            // gave it.
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.draw(new android.graphics.Canvas(bitmap));
            // The path is resolved against the working directory, and FileOutputStream fails if
            // target/ does not exist there.
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first dump of the view tree. An invisible or gone view ends the walk for its whole
     * subtree, so the children of a hidden container are never printed, even when they are VISIBLE
     * themselves.
     */
    private static void print(MainActivity activity, View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only IDs in the app's 0x7f resource package are named. Framework IDs lie below that
        // package and generated view IDs are small, and getResourceEntryName would throw for an ID
        // that has no resource entry.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            // Buttons and edit fields are TextViews too, so their labels and contents are quoted
            // here as well.
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + activity.getResources().getResourceEntryName(view.getId())
                    + " (" + view.getClass().getSimpleName() + ")" + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed on unchanged, so the list comes out flat in tree order and
                // does not show nesting.
                print(activity, group.getChildAt(i), indent);
            }
        }
    }
}
