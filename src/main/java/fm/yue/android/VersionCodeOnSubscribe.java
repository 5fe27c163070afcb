/*
 * Emits the app's version code as a decimal string to whoever subscribes, running on the
 * subscribing thread.
 */
package fm.yue.android;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;
import z.hol.app.util.AppVersion;

class VersionCodeOnSubscribe implements Observable.OnSubscribe<String> {
    final MainActivity activity;
    final Context context;

    VersionCodeOnSubscribe(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        emitVersionCode(subscriber);
    }

    public void emitVersionCode(Subscriber<? super String> subscriber) {
        // The code is read again on each subscription; for version code 42 the value delivered is
        // "42", with no onCompleted after it.
        String versionCode = String.valueOf(AppVersion.getVersionCode(context));
        subscriber.onNext(versionCode);
    }

}
