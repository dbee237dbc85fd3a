/* Stand-in for the pull-to-refresh library's refresh-layout interface (not available here): the
 * handle a refresh or load-more listener receives. SmartRefreshLayout implements it. */
package com.scwang.smartrefresh.layout.a;

public interface j {

    /**
     * Ends the load-more state. A load-more listener calls it when it decides to send no request
     * (SearchOrderActivity and SearchServiceActivity do so for a blank keyword), so the footer
     * goes away again.
     */
    void n();
}
