/*
 * Reuses SuggestTionActivity, taking the feedback id from the launching intent's "id" extra and
 * the screen title from its "name" extra.
 */
package com.tz.tiziread.Ui.Activity.User;

public class AdviceActivity extends SuggestTionActivity {

    @Override
    protected void loadFeedbackId() {
        feedbackId = getIntent().getStringExtra("id");
    }

    @Override
    protected String screenTitle() {
        return getIntent().getStringExtra("name");
    }
}
