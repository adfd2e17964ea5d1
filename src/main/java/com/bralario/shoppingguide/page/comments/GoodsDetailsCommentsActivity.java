package com.bralario.shoppingguide.page.comments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the comments of the item in EXTRA_TB_ID, or its questions when EXTRA_TYPE is TYPE_QUESTIONS;
 * a question opens the question detail page, which back leaves.
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity {
    public static final String EXTRA_TB_ID = "tbId";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_QUESTIONS = "questions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String tbId = getIntent().getStringExtra(EXTRA_TB_ID);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    TYPE_QUESTIONS.equals(getIntent().getStringExtra(EXTRA_TYPE))
                            ? FragmentGoodsQuestionList.newInstance(tbId) : FragmentComments.newInstance(tbId))
                    .commit();
        }
    }

    public void onQuestionItemClick() {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                FragmentGoodsQuestionDetail.newInstance(getIntent().getStringExtra(EXTRA_TB_ID)))
                .addToBackStack(null).commit();
    }
}
