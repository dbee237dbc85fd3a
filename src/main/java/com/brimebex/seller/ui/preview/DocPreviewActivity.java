/*
 * Screen that only inflates its document-preview layout, with no presenter and no other logic.
 */
package com.brimebex.seller.ui.preview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brimebex.seller.R;

public class DocPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_preview);
    }
}
