/*
 * Gson model that maps the JSON key "name" onto the name field.
 */
package fm.yue.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only a name, which stays null until assigned.
 */
public class City
{

  @Expose
  @SerializedName("name")
  public String name;
}
