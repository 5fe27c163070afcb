/*
 * Declares a public class that adds nothing to its imported superclass.
 */
package fm.yue.android.wxapi;

import com.umeng.socialize.f.b.a_2;

public class WXEntryActivity extends a_2 {}
