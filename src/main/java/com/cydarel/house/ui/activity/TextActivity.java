/*
 * Shows the activity_text layout and passes its tv_content view to
 * StatusBarUtil.setTranslucentForImageView, so the status bar is made translucent with that view
 * as the one the library adjusts for.
 */
package com.cydarel.house.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cydarel.house.R;
import com.mirkowu.statusbarutil.StatusBarUtil;

public class TextActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        TextView textView = findViewById(R.id.tv_content);
        StatusBarUtil.setTranslucentForImageView(this,textView);
    }
}
