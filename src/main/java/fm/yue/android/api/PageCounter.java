/*
 * Tracks the last loaded page and the page count for paging.
 */
package fm.yue.android.api;

public class PageCounter {
    private int current;
    private int total;

    public PageCounter() {
        current = 0;
        // Starts very large so hasNext is true before any total is known. With current 3 and total
        // 3, hasNext is false and nextPage gives 4.
        total = Integer.MAX_VALUE / 2;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int nextPage() {
        return current + 1;
    }

    public boolean hasNext() {
        return current < total;
    }

    @Override
    public String toString() {
        return "Page{" +
            "mCurrent=" + current +
            ", mTotal=" + total +
            '}';
    }

}
