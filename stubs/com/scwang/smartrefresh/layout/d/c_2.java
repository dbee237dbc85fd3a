/* Stand-in for the pull-to-refresh library's refresh listener (not available here). */
package com.scwang.smartrefresh.layout.d;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

/** Told when the user pulls the list down far enough, or the app asks for a refresh. */
public interface c_2 {

    /** A refresh started: reload from the first page, then call SmartRefreshLayout.g(). */
    void a_(@NonNull j refreshLayout);
}
