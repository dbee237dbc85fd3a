/*
 * Marker view contract for the intro pages; it declares no callbacks.
 */
package com.brimebex.seller.ui.launcher;

public interface LauncherPagesView {
}
