// Stand-in for the zxing scanner's CaptureActivity (not served; no camera here): the "scanned" text is the
// qr_scan_result extra it was started with, else the clipboard's text. With text it returns RESULT_OK and the
// text as qr_scan_result; without, it waits for a retry and returns RESULT_CANCELED on cancel or back.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    private static final String RESULT = "qr_scan_result";
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("扫一扫");
        title.setTextSize(20);
        status = new TextView(this);
        status.setPadding(0, pad, 0, pad);
        Button scan = new Button(this);
        scan.setText("从剪贴板识别");
        scan.setOnClickListener(v -> scan(null));
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        root.addView(title);
        root.addView(status);
        root.addView(scan);
        root.addView(cancel);
        setContentView(root);
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scan(getIntent().getStringExtra(RESULT));
    }

    private void scan(String text) {
        if (TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                text = clip.getItemAt(0).getText().toString().trim();
            }
        }
        if (TextUtils.isEmpty(text)) {
            status.setText("未识别到二维码");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT, text));
        finish();
    }
}
