/*
 * Static helpers that start screens with intents: login, user info, a single article by id and an
 * external URL. A re-login prompt sends its confirm button through openLogin.
 */
package fm.yue.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import fm.yue.android.ui.LoginActivity;
import fm.yue.android.ui.SingleReadActivity;
import fm.yue.android.ui.UserInfoActivity;
import fm.yue.ui.dialog.AlertDialogBuilder;

public final class Navigator {

    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void openUserInfo(Context context, boolean hasLogout) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        // The showLogout extra is added only when hasLogout is false. When it is true no extra is
        // put, and the receiving screen keeps its default.
        if (!hasLogout) {
            intent.putExtra("showLogout", false);
        }
        context.startActivity(intent);
    }

    public static void openArticle(Context context, long articleId) {
        Intent intent = new Intent(context, SingleReadActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // startActivity throws when no app handles ACTION_VIEW for the URL. That is caught,
        // printed and reported with a short toast instead of crashing.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "未找到浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showRelogin(Activity activity, boolean shouldFinish) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(fm.yue.app.R.string.title_alert);
        builder.setMessage("获取数据失败，可能因为授权过期，需要您重新登录!");
        // Cancel has a null listener, so it only dismisses. The relogin button opens login and
        // finishes the activity when shouldFinish is true.
        builder.setNegativeButton(fm.yue.app.R.string.btn_cancel, null);
        builder.setPositiveButton(fm.yue.app.R.string.btn_relogin, new LoginDialogClickListener(activity, shouldFinish));
        builder.show();
    }

}
