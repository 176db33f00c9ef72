/*
 * loadIdiomTypes parses the bundled idioms.json, and loadHomeIdioms and findIdiom both walk its
 * full result. Each call therefore re-reads and re-parses the whole asset.
 */
package idiom.dictionary.app.core.util;

import android.content.Context;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean.IdiomTotalBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the idiom data shipped in assets/idioms.json: an array of types, each with its name and
 * its idioms.
 */
public class IdiomDataUtil {

    /**
     * The types in file order. Data that can't be read gives an empty list.
     */
    public static List<IdiomTotalBean> loadIdiomTypes(Context context) {
        List<IdiomTotalBean> types = new ArrayList<>();
        try (InputStream in = context.getAssets().open("idioms.json")) {
            // The \A delimiter matches only at the start of input, so next returns the whole
            // stream as one string.
            JSONArray data = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < data.length(); i++) {
                // Every entry needs "type" and "idioms", and every idiom needs all four string
                // keys; a missing key throws JSONException.
                JSONArray idioms = data.getJSONObject(i).getJSONArray("idioms");
                List<BasicDataBean> beans = new ArrayList<>();
                for (int j = 0; j < idioms.length(); j++) {
                    JSONObject idiom = idioms.getJSONObject(j);
                    beans.add(new BasicDataBean(idiom.getString("title"), idiom.getString("pinyin"), idiom.getString("story"), idiom.getString("source")));
                }
                types.add(new IdiomTotalBean(data.getJSONObject(i).getString("type"), beans));
            }
        } catch (IOException | JSONException e) {
            // Types parsed before the failing entry stay in the list, so bad data part-way through
            // gives a partial list rather than an empty one.
            e.printStackTrace();
        }
        return types;
    }

    public static List<HomeIdiomBean> loadHomeIdioms(Context context) {
        List<HomeIdiomBean> homeIdioms = new ArrayList<>();
        for (IdiomTotalBean type : loadIdiomTypes(context)) {
            for (BasicDataBean bean : type.getIdioms()) {
                // One record per idiom, in file order; an idiom listed under two types appears
                // twice.
                homeIdioms.add(new HomeIdiomBean(bean.getTitle()));
            }
        }
        return homeIdioms;
    }

    /**
     * The idiom's detail, or null when the data has no such idiom.
     */
    public static BasicDataBean findIdiom(Context context, String idiom) {
        for (IdiomTotalBean type : loadIdiomTypes(context)) {
            for (BasicDataBean bean : type.getIdioms()) {
                // Exact String match on the title, so added spaces or variant characters miss; a
                // null idiom never matches and gives null.
                if (bean.getTitle().equals(idiom)) {
                    return bean;
                }
            }
        }
        return null;
    }
}
