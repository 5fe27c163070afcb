/*
 * Gson mapping for a single code string, whose toString labels it value rather than code.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class Code
{

  @SerializedName("code")
  public String code;

  @Override public String toString()
  {
    return "Code{" +
        "value='" + code + '\'' +
        '}';
  }
}
