/*
 * Detail page opened through launch, with the title in the "idiom" extra. initPage looks the title
 * up in the bundled data, fills the text views when it is found, and wires the like toggle. The
 * toggle edits the "like_idioms" string set in SPUtils and then refreshes its label through
 * showLike. MyLikeActivity reads the same set.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jowr.u9me.fdz.R;
import com.teldatro.hslu.ev5.bean.BasicDataBean;

import idiom.dictionary.app.core.base.BaseActivity;
import idiom.dictionary.app.core.util.IdiomDataUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * One idiom's title, pinyin, story and source, with a toggle that adds it to or takes it from the
 * liked idioms ("like_idioms").
 */
public class DetailActivity extends BaseActivity {

    public String idiom;
    public TextView tv_detail_like;

    public static void launch(Context context, String idiom) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("idiom", idiom);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        idiom = getIntent().getStringExtra("idiom");
        ((TextView) findViewById(R.id.tv_detail_title)).setText(idiom);
        BasicDataBean bean = IdiomDataUtil.findIdiom(this, idiom);
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_detail_pinyin)).setText(bean.getPinyin());
            ((TextView) findViewById(R.id.tv_detail_story)).setText(bean.getStory());
            ((TextView) findViewById(R.id.tv_detail_source)).setText(bean.getSource());
        }
        tv_detail_like = findViewById(R.id.tv_detail_like);
        tv_detail_like.setOnClickListener(v -> {
            // Copied because the set that SharedPreferences returns must not be modified in place;
            // writing a new set also makes the change register.
            Set<String> likes = new HashSet<>(SPUtils.getInstance().getStringSet("like_idioms"));
            // remove reports whether the title was present, so a liked title is removed and any
            // other is added: one tap flips the state.
            if (!likes.remove(idiom)) {
                likes.add(idiom);
            }
            SPUtils.getInstance().put("like_idioms", likes);
            showLike();
        });
        showLike();
    }

    public final void showLike() {
        // Reads the stored set again rather than keeping a flag, so the label matches what was
        // last saved.
        tv_detail_like.setText(SPUtils.getInstance().getStringSet("like_idioms").contains(idiom) ? "已收藏" : "收藏");
    }
}
