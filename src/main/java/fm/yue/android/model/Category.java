package fm.yue.android.model;

import com.c.a.a.a_2;
import com.c.a.a.c_2;

/**
 * Holds only a name, which stays null until assigned.
 */
public class Category
{

  @a_2
  @c_2(a = "name")
  public String name;
}
