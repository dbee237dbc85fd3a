/*
 * Empty interface that the file viewer activity implements for its presenter.
 */
package com.brimebex.seller.ui.preview;

public interface FileViewerView {
}
