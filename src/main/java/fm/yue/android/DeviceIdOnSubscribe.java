package fm.yue.android;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;
import z.hol.app.util.AppVersion;

class DeviceIdOnSubscribe implements Observable.OnSubscribe<String> {
    final MainActivity activity;
    final Context context;

    DeviceIdOnSubscribe(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        emitDeviceId(subscriber);
    }

    public void emitDeviceId(Subscriber<? super String> subscriber) {
        String versionCode = String.valueOf(AppVersion.getVersionCode(context));
        subscriber.onNext(versionCode);
    }

}
