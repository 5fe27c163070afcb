/*
 * Signs each outgoing OkHttp request with the stored token as a Bearer Authorization header. The
 * token is read from SettingsPrefs on every call, so a new or cleared token takes effect on the
 * next request. A null or empty token sends the request unchanged.
 */
package fm.yue.android.api;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import fm.yue.android.store.SettingsPrefs;

import java.io.IOException;

class AuthInterceptor implements Interceptor
{

  @Override public Response intercept(Chain chain) throws IOException
  {
    String token = SettingsPrefs.getInstance().getToken();
    Response response;
    Request request = chain.request();
    if (!TextUtils.isEmpty(token)) {
      Request.Builder builder = request.newBuilder();
      builder.header("Authorization", "Bearer " + token)
          .method(request.method(), request.body());
      Request newRequest = builder.build();
      response = chain.proceed(newRequest);
    } else {
      response = chain.proceed(request);
    }
    return response;
  }
}
