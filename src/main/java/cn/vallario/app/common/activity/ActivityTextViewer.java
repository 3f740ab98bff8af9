/*
 * Shows one string full-screen with fade transitions and closes on any tap. bindData picks a
 * presentation by size. Long or many-line text goes into the small TextView inside the scroll
 * view. Short text goes into the big TextView with the scroll view hidden. The root layout, the
 * scroll view and both text views all share a click listener that finishes the activity.
 */
package cn.vallario.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;

public class ActivityTextViewer extends BaseActivity implements View.OnClickListener {

    private static final String INTENT_CONTENT = "intent_content";

    private String mContent;

    private TextView tvContentSmall;
    private TextView tvContentBig;

    /**
     * NEW_TASK allows starting from a non-activity context.
     */
    public static void redirectToActivity(Context context, String content) {
        Intent intent = new Intent(context, ActivityTextViewer.class);
        intent.putExtra(INTENT_CONTENT, content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentView(R.layout.activity_text_viewer);

        mContent = getIntent().getStringExtra(INTENT_CONTENT);
        initView();
        initListener();
        bindData();
    }

    private void initView() {
        tvContentSmall = (TextView) findViewById(R.id.tv_text_viewer_small);
        tvContentBig = (TextView) findViewById(R.id.tv_text_viewer_big);
    }

    private void initListener() {
        findViewById(R.id.lay_text_viewer).setOnClickListener(this);
        findViewById(R.id.sv_text_viewer).setOnClickListener(this);
        tvContentSmall.setOnClickListener(this);
        tvContentBig.setOnClickListener(this);
    }

    private void bindData() {
        // With null content both text views keep whatever the layout gives them.
        if (mContent == null) {
            return;
        }

        // Counts '\n' characters, e.g. "a\nb\nc" gives 2.
        int newLineCount = 0;
        int index = 0;
        while (true) {
            index = mContent.indexOf("\n", index);
            if (index == -1) {
                break;
            }
            newLineCount++;
            // Stepping past the found newline keeps indexOf from finding the same one forever.
            index += 1;
        }

        // Text over 140 characters or with more than 5 newlines scrolls in small type, e.g. 100
        // characters with 6 newlines still scrolls.
        if (mContent.length() > 140 || newLineCount > 5) {
            findViewById(R.id.sv_text_viewer).setVisibility(View.VISIBLE);
            tvContentSmall.setText(mContent);
            // The view not in use is cleared so only one shows text.
            tvContentBig.setText("");
        } else {
            findViewById(R.id.sv_text_viewer).setVisibility(View.GONE);
            tvContentBig.setText(mContent);
            tvContentSmall.setText("");
            // Short text longer than 12 characters is start-aligned; 12 or fewer keep the layout's
            // gravity.
            if (mContent.length() > 12) {
                tvContentBig.setGravity(Gravity.START);
            }
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so it applies to this close.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
