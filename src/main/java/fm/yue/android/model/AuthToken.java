package fm.yue.android.model;

import com.c.a.a.c_2;

/**
 * Wraps a single token string, which stays null until assigned.
 */
public class AuthToken
{

  @c_2(a = "token")
  public String token;
}
