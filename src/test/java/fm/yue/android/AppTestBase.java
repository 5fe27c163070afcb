/*
 * Shared base for Robolectric tests: one StubServer is started before a test class and stopped
 * after it, so every test in a class sees the same server state and request log. Subclasses use
 * call and register to seed that server directly, frames to step the main looper in 16 ms slices
 * while drawing, and waitFor to pump the looper until work on background threads shows up.
 */
package fm.yue.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import fm.yue.stub.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test class against its own REST server stand-in on 127.0.0.1; the JVM's proxies
 * point the app's base URL at it, as the start example does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Set-up only: sends a request straight to the stand-in (form and token may be null). */
    protected static String call(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + StubServer.HOST + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Status 400 and up reads the error stream, so error bodies come back as text instead of
        // getInputStream throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Set-up only: registers a user straight on the stand-in and returns its token. */
    protected static String register(String phone, String password) throws Exception {
        // The code has to be generated first so that lastCode can return it for the register form.
        call("POST", "generate_code", "phone=" + phone, null);
        String body = call("POST", "register", "phone=" + phone + "&code=" + server.lastCode(phone)
                + "&password=" + password, null);
        assertTrue(body, body.contains("\"token\""));
        // Keeps only the token's value: a body of {"token":"abc"} gives abc.
        return body.replaceAll(".*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /** Runs n frames of 16 ms, drawing the activity's window after each as the screen would. */
    protected static void frames(Activity a, int n) {
        View decor = a.getWindow().getDecorView();
        // Needs a laid-out window, because the bitmap takes the decor view's current width and
        // height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Runs the main looper until the condition holds, while the app's background requests go on. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A 10 s wall-clock limit, since the awaited work runs on real threads rather than on the
        // shadowed looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Advances the main looper's clock too, so delayed posts run as they would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // A real sleep gives those threads time to make progress between looper passes.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs anything posted by the work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
