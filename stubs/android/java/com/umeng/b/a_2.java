// Stand-in for the Umeng SDK set-up, which no registry serves: MyApplication's
// a().a(context) call, which keeps the application context.
package com.umeng.b;

import android.content.Context;

public class a_2 {
    private static final a_2 instance = new a_2();
    private Context context;

    public static a_2 a() {
        return instance;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }
}
