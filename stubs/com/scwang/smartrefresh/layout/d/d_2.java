/* Stand-in for the pull-to-refresh library's combined refresh + load-more listener (not
 * available here). */
package com.scwang.smartrefresh.layout.d;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

/**
 * a_(j), inherited from c_2, is the refresh (reload page 1); a(j) is the load-more (ask for the
 * next page), called when the user pulls up at the end of the list or scrolls to its end. The
 * app answers a load-more with SmartRefreshLayout.h() (or j.n()).
 */
public interface d_2 extends c_2 {

    /** The list reached its end: load the next page. */
    void a(@NonNull j refreshLayout);
}
