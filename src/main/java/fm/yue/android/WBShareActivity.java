/*
 * A concrete activity that takes all its behaviour from WBShareCallBackActivity and adds no
 * members.
 */
package fm.yue.android;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
