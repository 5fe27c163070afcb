/*
 * Base activity that drives a fixed startup sequence and reports its lifecycle to RxJava streams.
 * onCreate emits CREATE, calls onInit, then checkPrerequisites; on failure it calls abort,
 * otherwise it calls setupViews and gets the input method service. Each lifecycle callback pushes
 * the matching ActivityEvent into one BehaviorSubject, which lifecycle() turns into a transformer
 * that ends bound streams. Pause and resume are also reported to MobclickAgent, key presses go
 * first to a KeyHandler if one is set, and the soft keyboard is hidden on stop.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound late still
     * learns the current lifecycle state.
     */
    private final rx.subjects.BehaviorSubject<com.trello.rxlifecycle.ActivityEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();//并不调用 onComplete
    private boolean started = false;
    private boolean resumed = false;
    private Handler handler = null;
    public BaseActivity host;

    private boolean isReady = true;

    private InputMethodManager inputMethodManager;

    /**
     * RxLifecycle.bindActivity ends a bound stream at the event that mirrors the one current when
     * it subscribed: CREATE pairs with DESTROY, START with STOP, and RESUME with PAUSE.
     */
    public final <T> com.trello.rxlifecycle.LifecycleTransformer<T> lifecycle() {
        return com.trello.rxlifecycle.RxLifecycle.bindActivity(this.lifecycleSubject);
    }

    private KeyHandler keyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means the framework restores no saved state. Subclasses still get the real
        // bundle through onInit.
        super.onCreate(null);
        host = this;
        // CREATE is emitted before onInit, so streams bound in onInit or setupViews already see a
        // lifecycle state.
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.CREATE);
        onInit(savedInstanceState);
        // onInit runs first so the check can use what it set up. When the check fails, setupViews
        // is skipped and inputMethodManager stays null.
        isReady = checkPrerequisites();
        if (!isReady) {
            abort();
        } else {
            setupViews();
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    protected void onInit(Bundle savedInstanceState) {
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // A handler returning true consumes the key, so the default handling never sees it.
        if (keyHandler != null && keyHandler.onKey(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // PAUSE is emitted before super.onPause, while RESUME is emitted after super.onResume, so
        // bound streams only run while the activity is fully resumed.
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.PAUSE);
        super.onPause();
        resumed = false;
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {

        super.onResume();
        resumed = true;
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.RESUME);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        started = true;
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.STOP);
        super.onStop();
        started = false;
        // Hides the keyboard for whichever view holds focus. When nothing is focused, no call is
        // made.
        View v = getCurrentFocus();
        if (v != null)
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(com.trello.rxlifecycle.ActivityEvent.DESTROY);
        super.onDestroy();
    }

    protected abstract void setupViews();

    /**
     * The default always passes, so abort is reached only when a subclass overrides this to return
     * false.
     */
    protected boolean checkPrerequisites() {
        return true;
    }

    protected void abort() {
        finish();
    }

    /**
     * Uses host, which is set in onCreate, so this must not be called before then.
     */
    public void showToast(final String text) {
        Toast.makeText(host, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int resId) {

        Toast.makeText(host, resId, Toast.LENGTH_SHORT).show();
    }

}
