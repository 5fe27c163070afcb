package fm.yue.android.model;

import com.c.a.a.c_2;

public class LikeStatus
{

  /**
   * Defaults to false when never assigned, which reads as not liked.
   */
  @c_2(a = "is_liked")
  public boolean liked;
}
