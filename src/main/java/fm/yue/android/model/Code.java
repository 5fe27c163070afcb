package fm.yue.android.model;

import com.c.a.a.c_2;

public class Code
{

  @c_2(a = "code")
  public String code;

  /**
   * Prints the code field under the label "value", for example Code{value='x'}.
   */
  @Override public String toString()
  {
    return "Code{" +
        "value='" + code + '\'' +
        '}';
  }
}
