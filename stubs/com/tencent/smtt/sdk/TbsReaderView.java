/*
 * Stand-in for the browser library's TbsReaderView (not available here): a document viewer. No
 * document renderer is here, so it shows a plain line of text naming the opened file. Callers
 * use either the readable method names (preOpen, openFile, onStop) or the short ones (a).
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    /** What the view reports to its owner; it has nothing to report here. */
    public interface ReaderCallback {
    }

    /** The same callback under its short name. */
    public interface a_2 extends ReaderCallback {
    }

    private final TextView label;

    /** callback would hear of the view's events; there are none to tell here. */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether a file with this extension (no dot) can be opened: any non-empty one, by name. */
    public boolean preOpen(String fileExtension, boolean isTemp) {
        return fileExtension != null && !fileExtension.isEmpty();
    }

    /** Opens the file at the bundle's "filePath": shows its name. */
    public void openFile(Bundle params) {
        String path = params == null ? null : params.getString("filePath");
        label.setText(path == null ? "" : new File(path).getName());
    }

    /** Closes the open file. */
    public void onStop() {
        label.setText("");
    }

    public boolean a(String fileExtension, boolean isTemp) {
        return preOpen(fileExtension, isTemp);
    }

    public void a(Bundle params) {
        openFile(params);
    }

    public void a() {
        onStop();
    }
}
