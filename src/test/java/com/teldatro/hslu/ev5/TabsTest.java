/*
 * Checks the source and type tabs against the seeded idioms: two types of three idioms each, the
 * idioms of the chosen type, opening a detail, and a refresh that takes the title back to the
 * first type.
 */
package com.teldatro.hslu.ev5;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.fragment.tab.TypeFragment;

import org.junit.Test;

public class TabsTest extends AppTest {

    @Test
    public void sourceTabListsTheTypesWithTheirCounts() {
        MainActivity activity = launch();
        click(activity.item_source);
        assertEquals("成语分类\n寓言（3个成语）\n历史（3个成语）\n", texts(activity.sourceFragment.requireView()));
    }

    @Test
    public void typeTabShowsTheIdiomsOfTheChosenType() {
        MainActivity activity = launch();
        click(activity.item_type);
        TypeFragment type = activity.typeFragment;
        assertTrue(texts(type.requireView()).startsWith("寓言\n成语分类\n寓言\n历史\n画蛇添足\n守株待兔\n亡羊补牢\n"));
        // Index 2 picks 历史, the second type, because the texts above list the header 成语分类 before
        // the types.
        click(type.mSectionLayout.getRecyclerView().getChildAt(2));
        assertTrue(texts(type.requireView()).startsWith("历史\n成语分类\n寓言\n历史\n卧薪尝胆\n"));
        click(type.mRecyclerViewRight.getChildAt(0));
        assertEquals("卧薪尝胆", shadowOf(activity).getNextStartedActivity().getStringExtra("idiom"));
        ((SmartRefreshLayout) type.mRefreshLayout).autoRefresh();
        idle();
        // After the refresh the title is back on 寓言, the first type.
        assertEquals("寓言", type.tv_type_title.getText().toString());
    }
}
