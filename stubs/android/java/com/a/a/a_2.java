// Stand-in for the image pick and crop library, which no registry serves. Camera and gallery are
// a device: a pick here crops nothing and hands back, with RESULT_OK, the path of a small solid PNG
// in the crop options' tint, written to the application's cache dir.
package com.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.a.a.a.b_2;
import com.activityresult.rx.model.TargetResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import rx.Observable;

public class a_2<T extends Activity> {
    private static Context context;

    private final T target;
    private b_2 options = new b_2();

    private a_2(T target) {
        this.target = target;
    }

    /** Set-up, from Application.onCreate. */
    public static void a(Application application) {
        context = application;
    }

    /** Starts a pick whose result goes back to target. */
    public static <T extends Activity> a_2<T> a(T target) {
        return new a_2<>(target);
    }

    public a_2<T> a(b_2 options) {
        this.options = options;
        return this;
    }

    /** One of the two sources (camera, gallery); both give the same stand-in image. */
    public Observable<TargetResult<T, String>> a() {
        return pick();
    }

    /** The other source; see a(). */
    public Observable<TargetResult<T, String>> b() {
        return pick();
    }

    private Observable<TargetResult<T, String>> pick() {
        return Observable.fromCallable(new Callable<TargetResult<T, String>>() {
            @Override
            public TargetResult<T, String> call() throws Exception {
                Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(options.color);
                File file = File.createTempFile("crop", ".png", context.getCacheDir());
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
                return new TargetResult<>(target, Activity.RESULT_OK, file.getAbsolutePath());
            }
        });
    }
}
