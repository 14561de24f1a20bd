/*
 * Drives the city picker through its three grids, province, city and area, and checks that picking
 * an area ends the activity with that area's code. Loading happens off the main thread, so each
 * step waits with Wait.until for a title or adapter to change before the next tap. Helpers find
 * grids and labels by id and tap an item by its visible name. Other tests cover keeping the shown
 * list until the next one is ready, reloading the city list with the weather service down or up,
 * the ad views, and a WeatherDao lookup.
 */
package com.jalsavan.zxweather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jalsavan.azcom.activity.FwWallAdListActivity;
import com.jalsavan.zxweather.R;
import com.jalsavan.zxweather.Wait;
import com.jalsavan.zxweather.bean.Weather;
import com.jalsavan.zxweather.dao.WeatherDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class ChoiceCityActivityTest {
    private ChoiceCityActivity activity;

    /**
     * The province grid gets its adapter only after an asynchronous load, so open() blocks until
     * the adapter is set. Every test calls it first.
     */
    private void open() {
        activity = Robolectric.buildActivity(ChoiceCityActivity.class).setup().get();
        Wait.until(() -> grid(R.id.province_gridview).getAdapter() != null);
    }

    private GridView grid(int id) {
        return (GridView) activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the item named name in the grid. */
    private void tap(int gridId, String name) {
        // Items are built fresh with getView and matched on their R.id.name text, which works even
        // though the grid has not laid out its children.
        GridView grid = grid(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (((TextView) item.findViewById(R.id.name)).getText().toString().equals(name)) {
                // Position and id are both i. When no item shows the text, the loop ends and an
                // AssertionError names the missing item.
                grid.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void provinceCityAndAreaGiveTheAreasCodeBack() {
        open();
        // The data holds three provinces, and the city row stays hidden until a province is
        // picked.
        assertEquals(3, grid(R.id.province_gridview).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.city_layout).getVisibility());

        tap(R.id.province_gridview, "北京");
        Wait.until(() -> text(R.id.city_tv).equals("北京"));
        tap(R.id.city_gridview, "北京");
        Wait.until(() -> text(R.id.area_tv).equals("北京"));
        assertEquals(3, grid(R.id.area_gridview).getAdapter().getCount());

        // Picking another province while an area list is shown hides the area row again and
        // replaces the cities, two of them for 广东.
        tap(R.id.province_gridview, "广东");
        Wait.until(() -> text(R.id.city_tv).equals("广东"));
        assertEquals(View.GONE, activity.findViewById(R.id.area_layout).getVisibility());
        assertEquals(2, grid(R.id.city_gridview).getAdapter().getCount());
        tap(R.id.city_gridview, "广州");
        Wait.until(() -> text(R.id.area_tv).equals("广州"));
        tap(R.id.area_gridview, "番禺");

        // Choosing an area finishes the activity with RESULT_OK and the area's code in the "code"
        // extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("101280102", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void shownCitiesStayUntilTheNextProvincesAreReady() throws Exception {
        open();
        tap(R.id.province_gridview, "北京");
        Wait.until(() -> text(R.id.city_tv).equals("北京"));
        Adapter shown = grid(R.id.city_gridview).getAdapter();
        tap(R.id.province_gridview, "广东");
        // Polls for at most 2000 × 5 ms, about ten seconds, and stops once the main looper has a
        // task queued, before that task has run.
        for (int i = 0; i < 2000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(5); // until the worker posts 广东's cities
        }
        // At that moment the adapter captured before the switch still holds 北京's single city, so
        // the grid keeps showing it until the new list is applied.
        assertEquals(1, shown.getCount());
        Wait.until(() -> grid(R.id.city_gridview).getAdapter().getCount() == 2);
    }

    @Test
    public void reloadSaysWhetherTheCityListLoaded() throws Exception {
        open();
        // Starting a service and stopping it at once leaves http.proxyHost and http.proxyPort
        // pointing at a closed loopback port, because stop() does not reset them. The next load
        // therefore fails, whatever earlier tests set.
        new WeatherService().stop();
        activity.findViewById(R.id.content).performClick();
        Wait.until(() -> "数据加载失败...".equals(ShadowToast.getTextOfLatestToast()));
        // After a failure the retry view stays visible and the scroll view holding the grids stays
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll).getVisibility());

        WeatherService service = new WeatherService();
        try {
            activity.findViewById(R.id.content).performClick();
            Wait.until(() -> "数据加载成功...".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            service.stop();
        }
        // A successful load swaps the two views: the retry view hides, the grids show, and the
        // provinces fill in again.
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll).getVisibility());
        Wait.until(() -> grid(R.id.province_gridview).getAdapter().getCount() == 3);
    }

    @Test
    public void adsReachTheStandIn() {
        open();
        // The bottom container holds exactly one child.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bottom)).getChildCount());
        // The setting button opens the offer-wall activity of the ad package.
        activity.findViewById(R.id.setting).performClick();
        assertEquals(FwWallAdListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void findCodeIdByAreaIdGivesTheCountysCode() {
        open();
        WeatherDao dao = new WeatherDao(activity);
        List<Weather> found = dao.findCodeIdByAreaId("110108");
        // The DAO is closed before the assertions, so a failing assertion cannot leave the
        // database open.
        dao.close();
        assertEquals(1, found.size());
        assertEquals("海淀", found.get(0).getAreaName());
        assertEquals("101010200", found.get(0).getCodeId());
    }
}
