/*
 * Generic page wrapper holding a next-page flag, the items of type T and an int total, all read
 * through getters only.
 */
package com.brimebex.seller.model;

import java.util.List;

public class PageList<T> {
    private boolean hasNextPage;
    private List<T> list;
    private int total;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
