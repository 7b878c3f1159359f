/*
 * A RecyclerView adapter for subscription product rows identified by the ids "threemonth", "year"
 * and "month". Each bound row shows a discount badge, a period label, a per-month price derived
 * from the store's price string, and a struck-through "original" price computed by scaling that
 * per-month price. The badge colours follow the item's selected state. The adapter is itself the
 * click listener on every row. It stores each row's position as the view tag when binding and
 * hands that position to an optional OnItemClickListener.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obviro.libad.R;

import java.text.DecimalFormat;
import java.util.List;

public class UpgradeItemAdapter extends RecyclerView.Adapter<UpgradeItemAdapter.ProductViewHolder> implements View.OnClickListener {

    /**
     * Used to look up the period label strings.
     */
    private Context context;
    /**
     * May be passed as null, but getItemCount and onBindViewHolder dereference it, so it must be
     * non-null once the adapter is attached.
     */
    private List<ProductInfo> items;
    /**
     * While null, clicks are only logged.
     */
    private OnItemClickListener listener;

    public UpgradeItemAdapter(Context context, @Nullable List<ProductInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view itself. The click listener is
        // set once per created view, not on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_product, parent, false);
        view.setOnClickListener(this);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // 绑定数据到ViewHolder
        ProductInfo productInfo = items.get(position);
        Log.d("UpgradeItemAdapter", "UpgradeItemAdapter_jdoe onBindViewHolder productInfo.getProductId()=" + productInfo.getProductId());
        // Setting the frame's selected state lets state-based drawables in the layout follow the
        // item's selection.
        holder.productFrame.setSelected(productInfo.isSelected());
        // Both branches set the background and the text colour, because a recycled holder may
        // still show the other state.
        if (productInfo.isSelected()) {
            holder.discountText.setBackgroundResource(R.drawable.shape_green_bg);
            holder.discountText.setTextColor(Color.WHITE);
        } else {
            holder.discountText.setBackgroundResource(R.drawable.shape_gray_bg);
            holder.discountText.setTextColor(Color.parseColor("#333333"));
        }
        // An id other than the three handled here leaves the text views as the recycled holder
        // last showed them.
        if ("threemonth".equals(productInfo.getProductId())) {
            holder.discountText.setText("25% Off");
            holder.monthText.setText(context.getString(R.string.vip_three_month));
            // The store price is split over 3 months. For example, "$8.99" gives 2.9966, formatted
            // as "$3.00". "$0.66" is used when the price is missing or unparsable.
            String price = formatPrice(productInfo.getPrice(), 3, "$0.66");
            holder.discountPriceText.setText(price);
            // The crossed-out price scales the per-month figure, not the store price. For example,
            // "$3.00" × 1.25 gives "$3.75".
            String originPrice = formatPriceScaled(price, 1.25f, "$0.83");
            holder.originalPriceText.setText(originPrice);
        } else if ("year".equals(productInfo.getProductId())) {
            holder.discountText.setText("70% Off");
            holder.monthText.setText(context.getString(R.string.vip_year));
            // For example, "$23.99" / 12 gives "$2.00", and then × 1.7 gives "$3.40" as the
            // crossed-out price.
            String price = formatPrice(productInfo.getPrice(), 12, "$0.29");
            holder.discountPriceText.setText(price);
            String originPrice = formatPriceScaled(price, 1.7f, "$1.09");
            holder.originalPriceText.setText(originPrice);
        } else if ("month".equals(productInfo.getProductId())) {
            holder.discountText.setText("10% Off");
            holder.monthText.setText(context.getString(R.string.vip_month));
            // Divided by 1, so only the number's formatting changes. For example, "4.5$" becomes
            // "4.50$", and × 1.1 then gives "4.95$".
            String price = formatPrice(productInfo.getPrice(), 1, "$0.99");
            holder.discountPriceText.setText(price);
            String originPrice = formatPriceScaled(price, 1.1f, "$1.09");
            holder.originalPriceText.setText(originPrice);
        }
        // Applied on every bind. setFlags replaces all of the paint's flags with strike-through
        // plus anti-aliasing.
        holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The position tag is what onClick reads back from the clicked row.
        holder.itemView.setTag(position);
    }

    /**
     * Takes the digits from the first digit to the last, removes commas, divides by month and
     * formats to two decimals. If the string starts with a digit, any text after the last digit is
     * kept as a suffix. Otherwise only the text before the first digit is kept, as a prefix. For
     * example, "US$ 12.00" with month 3 gives "US$ 4.00".
     */
    private String formatPrice(String price, int month, String defRet) {
        if (price != null && !"".equals(price)) {
            try {
                price = price.trim();
                int startIndex = -1;
                int endIndex = -1;
                for (int index = 0; index < price.length(); index++) {
                    char c = price.charAt(index);
                    if (Character.isDigit(c)) {
                        if (startIndex == -1) {
                            startIndex = index;
                        }
                        endIndex = index;
                    }
                }
                String numberString = null;
                // Both branches take the same span from the first digit to the last. The else
                // branch runs when the last digit ends the string.
                if (endIndex < price.length() - 1) {
                    numberString = price.substring(startIndex, endIndex + 1).replace(",", "");
                } else {
                    // With no digits at all, startIndex stays -1 and substring throws. The catch
                    // then returns defRet.
                    numberString = price.substring(startIndex).replace(",", "");
                }
                float result = Float.parseFloat(numberString) / month;
                String retStr = "";
                if (startIndex == 0) {
                    String tail = price.substring(endIndex + 1);
                    // DecimalFormat uses the default locale's symbols, so the decimal separator
                    // can come out as a comma.
                    retStr = new DecimalFormat("##0.00").format(result) + tail;
                } else {
                    String head = price.substring(0, startIndex);
                    retStr = head + new DecimalFormat("##0.00").format(result);
                }
                return retStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defRet;
    }

    /**
     * Parses the same way as formatPrice, but multiplies by factor. It is fed formatPrice's
     * output, and it falls back to defRet on null, empty or digit-free input.
     */
    private String formatPriceScaled(String price, float factor, String defRet) {
        if (price != null && !"".equals(price)) {
            try {
                price = price.trim();
                int startIndex = -1;
                int endIndex = -1;
                for (int index = 0; index < price.length(); index++) {
                    char c = price.charAt(index);
                    if (Character.isDigit(c)) {
                        if (startIndex == -1) {
                            startIndex = index;
                        }
                        endIndex = index;
                    }
                }
                String numberString = null;
                if (endIndex < price.length() - 1) {
                    numberString = price.substring(startIndex, endIndex + 1).replace(",", "");
                } else {
                    numberString = price.substring(startIndex).replace(",", "");
                }
                float result = Float.parseFloat(numberString) * factor;
                String retStr = "";
                if (startIndex == 0) {
                    String tail = price.substring(endIndex + 1);
                    retStr = new DecimalFormat("##0.00").format(result) + tail;
                } else {
                    String head = price.substring(0, startIndex);
                    retStr = head + new DecimalFormat("##0.00").format(result);
                }
                return retStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defRet;
    }

    @Override
    public int getItemCount() {
        // Throws if items is null.
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder, boxed as an Integer.
        int position = (Integer) v.getTag();
        Log.d("UpgradeItemAdapter", "UpgradeItemAdapterjdoe onClick position=" + position);
        // Without a listener the click is only logged.
        if (listener == null) {
            return;
        }
        if (listener != null) {
            listener.onItemClick(v, position);
        }
    }

    // 内部类，用于缓存视图控件
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        // 定义视图控件
        public TextView monthText;
        public TextView discountText;
        public TextView originalPriceText;
        public TextView discountPriceText;
        /**
         * Carries the selected state that onBindViewHolder sets on each bind.
         */
        public FrameLayout productFrame;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Ids come from the item_vip_product layout. findViewById returns null for any id the
            // layout lacks.
            productFrame = itemView.findViewById(R.id.fl_product_item);
            monthText = itemView.findViewById(R.id.tv_month);
            discountText = itemView.findViewById(R.id.tv_discount);
            originalPriceText = itemView.findViewById(R.id.tv_original_price);
            discountPriceText = itemView.findViewById(R.id.tv_discount_price);
            TextView priceDescText = itemView.findViewById(R.id.tv_price_desc);

        }
    }

    /**
     * Receives the clicked row view and the position stored in its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置点击事件的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The new listener takes effect from the next click. Passing null stops forwarding.
        this.listener = listener;
    }
}
