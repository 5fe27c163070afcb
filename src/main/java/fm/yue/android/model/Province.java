/*
 * Gson model that maps the JSON keys "id" and "name" onto the fields of the same names.
 */
package fm.yue.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * id stays 0 and name stays null until they are assigned.
 */
public class Province
{

  @Expose
  @SerializedName("id")
  public long id;
  @Expose
  @SerializedName("name")
  public String name;
}
