package net.lucode.hackware.magicindicator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The MagicIndicator and baseAdapter stand-ins: titles from the adapter, selection, clicks, row binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabStripStubTest {
    @Test
    public void navigatorShowsTitlesAndFollowsSelection() {
        Context context = RuntimeEnvironment.getApplication();
        final int[] clicked = {-1};
        MagicIndicator indicator = new MagicIndicator(context);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() { return 3; }
            public IPagerTitleView getTitleView(Context c, final int index) {
                ColorTransitionPagerTitleView v = new ColorTransitionPagerTitleView(c);
                v.setNormalColor(Color.GRAY);
                v.setSelectedColor(Color.WHITE);
                v.setText("tab" + index);
                v.setOnClickListener(view -> clicked[0] = index);
                return v;
            }
            public IPagerIndicator getIndicator(Context c) { return new LinePagerIndicator(c); }
        });
        indicator.setNavigator(navigator);
        indicator.onPageSelected(2);
        TextView third = (TextView) navigator.getPagerTitleView(2);
        assertEquals("tab2", third.getText().toString());
        assertEquals(Color.WHITE, third.getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) navigator.getPagerTitleView(0)).getCurrentTextColor());
        ((View) navigator.getPagerTitleView(1)).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void listAdapterBindsEachRow() {
        Context context = RuntimeEnvironment.getApplication();
        CommonAdapter<String> adapter = new CommonAdapter<String>(context, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")) {
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(android.R.id.text1, item + position);
            }
        };
        View row = adapter.getView(1, null, new GridView(context));
        assertEquals("b1", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(row, adapter.getView(0, row, new FrameLayout(context)));
    }
}
