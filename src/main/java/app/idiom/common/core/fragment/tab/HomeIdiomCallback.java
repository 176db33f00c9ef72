/*
 * Receives the outcome of IdiomDataLoader.loadIdiomDetail and writes it into the home fragment's
 * fields and views. It shares the fragment's bean, player and playing state.
 */
package app.idiom.common.core.fragment.tab;

import android.net.Uri;

import com.jowr.u9me.fdz.R;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;

import java.io.IOException;

/**
 * Shows the idiom that the home tab loaded, or the error dialog when it could not be loaded.
 */
public class HomeIdiomCallback {

    private final HomeFragment fragment;

    public HomeIdiomCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Also prepares the player with the idiom's pronunciation, fetched from the voice_base_url
     * setting plus the idiom.
     */
    public void onSuccess(BasicDataBean bean) {
        fragment.bean = bean;
        fragment.dismissLoadingDialog();
        fragment.showTitleGrid(bean);
        fragment.showStory(bean);
        try {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed, whatever state the previous idiom left it in.
            fragment.player.reset();
            fragment.playing = true;
            // Uri.encode percent-encodes the title's UTF-8 bytes, so each Chinese character adds
            // three %XX groups to the URL.
            fragment.player.setDataSource(fragment.getString(R.string.voice_base_url) + Uri.encode(bean.getTitle()));
            // Preparation finishes asynchronously, and this method returns without waiting for it.
            fragment.player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onError() {
        fragment.dismissLoadingDialog();
        fragment.showErrorDialog();
    }
}
