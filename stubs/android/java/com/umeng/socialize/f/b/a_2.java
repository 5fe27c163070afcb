// Stand-in for the Umeng share SDK, which no registry serves: the screen the WeChat app returns a
// share to (WXEntryActivity extends it). There is no WeChat app here, so it only closes.
package com.umeng.socialize.f.b;

import android.app.Activity;
import android.os.Bundle;

public class a_2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
