/*
 * Picks a random idiom from the local Realm store, asks IdiomDataLoader for its details and shows
 * them as a grid of characters with their syllables plus a story text. init checks the pro banner,
 * starts the first load and sets up the player, in that order. The switch button and the error
 * dialog's refresh button both rerun loadIdiom. HomeIdiomCallback is handed this fragment, so
 * showStory, showTitleGrid and the dialog methods are its ways back in. The playing flag is shared
 * by the completion listener and the play button.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.like.MyLikeActivity;
import com.teldatro.hslu.ev5.activity.search.SearchActivity;
import com.teldatro.hslu.ev5.activity.set.SetActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.blankj.utilcode.util.SPUtils;
import com.jowr.u9me.fdz.R;

import app.idiom.common.core.base.BaseFragment;
import app.idiom.common.core.data.IdiomDataLoader;
import app.idiom.common.core.fragment.tab.HomeIdiomCallback;

import idiom.dictionary.app.core.util.EventUtil;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.i_2;

public class HomeFragment extends BaseFragment {

    /**
     * Set by each pick in loadIdiom. It is null until the first pick and unchanged when the store
     * is empty, and it is passed as is to the detail screen.
     */
    public String currentIdiom;
    @BindView(R.id.tv_home_main)
    public TextView tv_home_main;
    @BindView(R.id.iv_red)
    public ImageView iv_red;
    @BindView(R.id.gv_title)
    public GridView gv_title;
    @BindView(R.id.home_pro)
    public ConstraintLayout home_pro;
    public BasicDataBean bean;
    public g_2 loadingDialog;
    public g_2 errorDialog;
    public MediaPlayer player;
    /**
     * True while a start is allowed. The play button clears it when starting the player and the
     * completion listener sets it again, so taps during playback are ignored.
     */
    public boolean playing = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // All setup is skipped when the fragment is detached, since the steps below need the
        // hosting activity.
        if(isAdded()&&getActivity()!=null){

            updateProVisibility();
            loadIdiom();
            initPlayer();
        }


    }

    /**
     * Falls back from the story to the source text, treating null or any string of at most one
     * character as absent. When both are absent, a fixed placeholder message is shown.
     */
    public final void showStory(BasicDataBean bean) {

        String story = bean.getStory();
        if(story == null || story.length()<=1){
            story = bean.getSource();
        }

        if(story == null || story.length()<=1){
            tv_home_main.setText("该成语暂无典故。");
        }else{
            tv_home_main.setText(story);
        }


    }

    /**
     * Builds one grid cell per title character, each paired with the next pinyin token. For a
     * pinyin of "[a b]", the replacements give "[ a b ]" and splitting gives "[", "a", "b", "]",
     * so a two-character title takes "a" and "b". There must be at least as many tokens after the
     * first as there are title characters, or get(0) on the emptied list throws.
     */
    public final void showTitleGrid(BasicDataBean bean) {
        String title = bean.getTitle();
        String pinyin = bean.getPinyin();
        List<String> pinyins = new ArrayList<>();
        if(title!=null && !title.equals("")){
            // The full-width comma becomes its own "," token and the brackets are split off.
            // Doubled spaces left by these insertions are then collapsed, so "a ，b" becomes "a ,
            // b" rather than yielding an empty token.
            pinyin = pinyin.replace("，"," , ").replace("[","[ ").replace("]"," ]").replace("  "," ");
            String[] split = pinyin.split(" ");
            // the first token is skipped, the rest are the syllables in order
            for (int i = 1; i < split.length; i++) {
                pinyins.add(split[i]);
            }

            // one grid cell per character of the title, paired with its syllable
            ArrayList<Map<String, String>> maps = new ArrayList<>();
            for (int i = 0; i < title.length(); i++) {
                Map<String,String> map = new HashMap<>();
                map.put("word",title.substring(i,i+1));
                map.put("pinyin",pinyins.get(0));
                // Removing the head keeps the next unused syllable at index 0 for the following
                // character.
                pinyins.remove(0);

                maps.add(map);
            }

            SimpleAdapter adapter = new SimpleAdapter(requireActivity(), maps, R.layout.home_title_item, new String[]{"word", "pinyin"}, new int[]{R.id.tv_home_word, R.id.tv_home_pinyin});

            gv_title.setAdapter(adapter);

            gv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Every cell opens the detail page of currentIdiom; goToDetailPage never reads
                    // its view argument, so null is passed.
                    goToDetailPage(null);
                }
            });

            gv_title.setSelector(new ColorDrawable(Color.TRANSPARENT));

        }

    }

    /**
     * Closes the error dialog only when it exists and its b() check passes, so it can be called at
     * any time.
     */
    public final void dismissErrorDialog(){
        if(errorDialog!=null && errorDialog.b()){
            errorDialog.a();
        }
    }

    public final void dismissLoadingDialog(){
        if(loadingDialog!=null && loadingDialog.b()){
            loadingDialog.a();
        }
    }

    /**
     * Hides the pro banner when ads are off, the review state is on, or the stored is_pro flag is
     * set. Nothing here makes it visible again.
     */
    public final void updateProVisibility() {
        if(!BFYMethod.isShowAdState() || BFYMethod.isReviewState() || PreferenceUtil.getBoolean("is_pro", false)){
            home_pro.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.home_set)
    public void goToSetPage(View view){
        // Fast repeat taps are dropped here, on top of the debouncing listener the binding class
        // installs.
        if(BaseFragment.isFastClick()) return;
        Intent intent = new Intent(getContext(), SetActivity.class);
        startActivityForResult(intent, 1002);
    }

    @OnClick(R.id.home_main)
    public void goToDetailPage(View view){
        if(BaseFragment.isFastClick()) return;
        DetailActivity.launch(getContext(),currentIdiom);
    }

    @OnClick(R.id.home_like)
    public void goToLikePage(View view){
        if(BaseFragment.isFastClick()) return;
        Intent intent = new Intent(getContext(), MyLikeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.search)
    public void goToSearch(View view) {
        if(BaseFragment.isFastClick()) return;
        Intent intent = new Intent(view.getContext(), SearchActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.home_pro)
    public void goToVip(View view) {
        if (BaseFragment.isFastClick()) return;
        // Records event "008" through EventUtil, then opens the purchase screen tagged with the
        // source homePage.
        EventUtil.onEvent(getContext(), "008");
        Intent intent = new Intent(getContext(), BuyVipActivity.class);
        intent.putExtra("source", "homePage");
        startActivityForResult(intent, 1002);
    }


    /**
     * Reads every HomeIdiomBean row through the inherited realm and takes the idiom string of each
     * detached copy. Duplicates are kept, which makes repeated idioms more likely to be picked.
     */
    public final List<String> loadIdioms(){
        RealmResults<HomeIdiomBean> all = realm.where(HomeIdiomBean.class).findAll();
        List<String>idioms = new ArrayList<>();
        for (HomeIdiomBean idiom: realm.copyFromRealm(all)) {
            idioms.add(idiom.getIdiom());
        }
        return idioms;
    }

    /**
     * Shows the loading dialog, then picks one idiom and starts the detail lookup. runOnUiThread
     * runs the block at once when already on the UI thread and posts it otherwise, so the Realm
     * read always happens on the UI thread. The host must be a BFYBaseActivity for the cast.
     */
    public final void loadIdiom(){
        showLoadingDialog();
        List<String> idioms = new ArrayList<>();
        getActivity().runOnUiThread(() -> {
            idioms.addAll(loadIdioms());
            Random random = new Random();
            if (idioms.size() > 0){

                // nextInt(size) yields 0 to size-1, so with three idioms each index 0, 1 or 2 is
                // equally likely.
                currentIdiom = idioms.get(random.nextInt(idioms.size()));
                IdiomDataLoader.loadIdiomDetail((BFYBaseActivity) getActivity(),currentIdiom,new HomeIdiomCallback(this));
            }else{

                dismissLoadingDialog();


            }
        });



    }

    /**
     * Releases any earlier player before creating a new one on the music stream, so repeated calls
     * leave a single live instance.
     */
    public final void initPlayer() {
        if (player != null) player.release();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = true;
            }
        });

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }


    /**
     * Dismisses any open loading dialog first, so the field always tracks the dialog shown last.
     * The new one uses the dialog_paste layout and the f_2 animators, and its tv_loading text is
     * set in the callback before c() is called.
     */
    public final void showLoadingDialog() {
        dismissLoadingDialog();
        loadingDialog = g_2.a(getContext());
        loadingDialog.b(R.layout.dialog_paste);
        loadingDialog.b(false);
        loadingDialog.a(false);
        loadingDialog.a(getResources().getColor(R.color.color_black_30));
        loadingDialog.d(Gravity.CENTER);
        loadingDialog.a(100L);
        loadingDialog.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View v) {
                return f_2.a(v);
            }

            @Override
            public Animator outAnim(View v) {
                return f_2.b(v);
            }
        });
        loadingDialog.a((dialog) -> {
            TextView textView = dialog.c(R.id.tv_loading);
            textView.setText("正在加载中");
        });
        loadingDialog.c();
    }

    /**
     * Built like the loading dialog but from dialog_err_web. Its tv_err_web_refresh view reruns
     * loadIdiom.
     */
    public final void showErrorDialog(){
        // new Handler() binds to the calling thread's Looper, so this must be called from a Looper
        // thread. The dialog appears 500 ms later, if the fragment is still attached.
        new Handler().postDelayed(() -> {
            // The fragment may have been detached during the delay, and getContext and
            // getResources below need it attached.
            if (!isAdded()) return;
            if(errorDialog!=null){
                dismissErrorDialog();
            }
            errorDialog = g_2.a(getContext());
            errorDialog.b(R.layout.dialog_err_web);
            errorDialog.b(false);
            errorDialog.a(false);
            errorDialog.a(getResources().getColor(R.color.color_black_30));
            errorDialog.d(Gravity.CENTER);
            errorDialog.a(100L);
            errorDialog.a(new i_2.m_2() {
                @Override
                public Animator inAnim(View v) {
                    return f_2.a(v);
                }

                @Override
                public Animator outAnim(View v) {
                    return f_2.b(v);
                }
            });
            errorDialog.b(R.id.tv_err_web_refresh,(dialog,view)->{
                loadIdiom();
            });
            errorDialog.a(R.id.img_web_close, new int[0]);
            errorDialog.c();
        },500);

    }

    @OnClick({R.id.tv_home_pay, R.id.tv_home_switch})
    public void onClickBottom(View view) {
        if(BaseFragment.isFastClick()) return;
        // tv_home_pay and tv_home_switch share this handler and are told apart by id.
        switch (view.getId()) {

            case R.id.tv_home_pay:
                if(playing){
                    playing = false;
                    player.start();
                }

                break;
            case R.id.tv_home_switch:
                loadIdiom();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // red dot stays while the stored privacy policy differs from the current one
        if (SPUtils.getInstance().getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            iv_red.setVisibility(View.INVISIBLE);
        } else {
            iv_red.setVisibility(View.VISIBLE);
        }
        // Rechecked on every resume, so an is_pro change made on another screen hides the banner
        // when this tab returns.
        updateProVisibility();

    }
}
