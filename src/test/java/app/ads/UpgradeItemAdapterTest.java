/*
 * Robolectric checks of the VIP product list adapter. Rows keep the product order and show a
 * period label, a monthly price worked out from the store price, a struck-through original price
 * and a badge; the chosen product's row is selected and its badge is white. Prices that cannot be
 * read fall back to fixed amounts for the period, and clicks report the row's position.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obviro.libad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpgradeItemAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(UpgradeItemAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        // Measuring and laying out at 1080x1920 makes the list create its rows, so getChildAt
        // finds them.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsProductsWithMonthlyPricesAndTheSelectedBadge() {
        UpgradeItemAdapter adapter = new UpgradeItemAdapter(activity, Arrays.asList(
                new ProductInfo("threemonth", "$2.99", true), new ProductInfo("year", "$35.88", false),
                new ProductInfo("month", "$0.99", false)));
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        RecyclerView list = show(adapter);

        assertEquals(3, list.getChildCount());
        String[] months = {activity.getString(R.string.vip_three_month), activity.getString(R.string.vip_year), activity.getString(R.string.vip_month)};
        // The monthly price is the store price divided by the months, rounded to cents: $2.99 / 3
        // = $0.997, shown as $1.00; $35.88 / 12 = $2.99; $0.99 for one month stays $0.99.
        String[] prices = {"$1.00", "$2.99", "$0.99"};
        String[] originals = {"$1.25", "$5.08", "$1.09"};
        for (int row = 0; row < 3; row++) {
            assertEquals(months[row], text(list, row, R.id.tv_month));
            assertEquals(prices[row], text(list, row, R.id.tv_discount_price));
            assertEquals(originals[row], text(list, row, R.id.tv_original_price));
            TextView original = list.getChildAt(row).findViewById(R.id.tv_original_price);
            assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            TextView badge = list.getChildAt(row).findViewById(R.id.tv_discount);
            // The selected row's badge is white, and the others are #333333.
            assertEquals(row == 0 ? Color.WHITE : Color.parseColor("#333333"), badge.getCurrentTextColor());
            assertEquals(row == 0, list.getChildAt(row).findViewById(R.id.fl_product_item).isSelected());
        }

        // A tap on the second row reports position 1.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void unparsablePricesFallBackAndClicksWithoutAListenerAreIgnored() {
        RecyclerView list = show(new UpgradeItemAdapter(activity, Arrays.asList(
                new ProductInfo("year", "free", false), new ProductInfo("month", null, false))));
        // "free" cannot be parsed, so the yearly row falls back to $0.29 and $0.49.
        assertEquals("$0.29", text(list, 0, R.id.tv_discount_price));
        assertEquals("$0.49", text(list, 0, R.id.tv_original_price));
        // A null price falls back too, to $0.99 for the monthly row.
        assertEquals("$0.99", text(list, 1, R.id.tv_discount_price));
        // With no listener set, the click must do nothing rather than throw.
        list.getChildAt(0).performClick();
    }
}
