package fm.yue.android.api;

import android.text.TextUtils;

import b.am;
import b.an;
import b.az;
import b.bb;
import b.bg;

import fm.yue.android.store.SettingsPrefs;

import java.io.IOException;

class AuthInterceptor implements am
{

  /**
   * With a non-empty stored token, the request is rebuilt with "Authorization: Bearer <token>". A
   * null or empty token sends it unchanged.
   */
  @Override public bg a(an chain) throws IOException
  {
    String token = SettingsPrefs.getInstance().getToken();
    bg response;
    az request = chain.a();
    if (!TextUtils.isEmpty(token)) {
      bb builder = request.e();
      builder.a("Authorization", "Bearer " + token)
          .a(request.b(), request.d());
      az newRequest = builder.a();
      response = chain.a(newRequest);
    } else {
      response = chain.a(request);
    }
    return response;
  }
}
