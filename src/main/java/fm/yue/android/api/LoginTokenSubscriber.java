/*
 * Stores an auth token from the API in SettingsPrefs, together with the time it was saved.
 * TokenRefreshFunc attaches it to the refresh call.
 */
package fm.yue.android.api;

import android.text.TextUtils;
import fm.yue.android.model.AuthToken;
import fm.yue.android.store.SettingsPrefs;
import app.util.Logger;

import rx.functions.Action1;

public class LoginTokenSubscriber implements Action1<AuthToken> {

    public static LoginTokenSubscriber create() {
        return new LoginTokenSubscriber();
    }

    private LoginTokenSubscriber() {

    }

    @Override
    public void call(AuthToken authToken) {
        saveToken(authToken);
    }

    public void saveToken(AuthToken authToken) {
        // A null token object or an empty token string is ignored, so such a response never
        // overwrites the saved token.
        if (authToken != null && !TextUtils.isEmpty(authToken.token)) {
            SettingsPrefs prefs = SettingsPrefs.getInstance();
            prefs.setToken(authToken.token);

            prefs.setTokenRefreshed(System.currentTimeMillis());

            if (Logger.isEnabled()) Logger.getInstance().debug("token refreshed");
        }
    }

}
