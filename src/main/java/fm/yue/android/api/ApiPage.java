/*
 * Pagination block for list responses: total items, items on this page, page size, current page
 * number and page count, read from the JSON keys shown.
 */
package fm.yue.android.api;

import com.google.gson.annotations.SerializedName;

public class ApiPage {

    @SerializedName("total")
    public int total;

    @SerializedName("count")
    public int count;

    @SerializedName("per_page")
    public int perPage;

    @SerializedName("current_page")
    public int currentPage;

    @SerializedName("total_pages")
    public int totalPages;

    @Override
    public String toString() {
        return "ApiPage{" +
            "total=" + total +
            ", count=" + count +
            ", perPage=" + perPage +
            ", currentPage=" + currentPage +
            ", totalPager=" + totalPages +
            '}';
    }

}
