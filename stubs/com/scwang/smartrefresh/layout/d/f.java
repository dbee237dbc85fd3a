/* Stand-in for the pull-to-refresh library's second refresh-listener type (not available here).
 * The app uses it like c_2: only a_(j), the refresh callback. */
package com.scwang.smartrefresh.layout.d;

/** A refresh-only listener; its a_(j) is called when a refresh starts. */
public interface f extends c_2 {
}
