/*
 * Gson mapping holding a single token string read from the token key.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class AuthToken
{

  @SerializedName("token")
  public String token;
}
