/*
 * Gives typed access to the three TextViews of the item_vip_content_layout layout
 * (bottom_discount, bottom_price and bottom_vip_buy_tv) under a LinearLayout root. The inflate
 * overloads create the views and delegate to bind. bind also works on a view tree inflated
 * elsewhere, as long as its root is a LinearLayout and all three IDs are present below it.
 */
package cn.galvofen.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.galvofen.recorder.R;

public final class ItemVipContentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomDiscount;

    @NonNull
    public final TextView bottomPrice;

    @NonNull
    public final TextView bottomVipBuyTv;

    /**
     * Private, so instances only come from bind, which makes sure every argument is non-null.
     */
    private ItemVipContentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottomDiscount, @NonNull TextView bottomPrice,
            @NonNull TextView bottomVipBuyTv) {
        this.rootView = rootView;
        this.bottomDiscount = bottomDiscount;
        this.bottomPrice = bottomPrice;
        this.bottomVipBuyTv = bottomVipBuyTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot turn the root's layout_ attributes into layout
        // params, so those attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipContentLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. If bottom_discount and
            // bottom_price exist but bottom_vip_buy_tv does not, id is R.id.bottom_vip_buy_tv when
            // the block exits, and only that name is reported.
            id = R.id.bottom_discount;
            TextView bottomDiscount = rootView.findViewById(id);
            if (bottomDiscount == null) {
                break missingId;
            }

            id = R.id.bottom_price;
            TextView bottomPrice = rootView.findViewById(id);
            if (bottomPrice == null) {
                break missingId;
            }

            id = R.id.bottom_vip_buy_tv;
            TextView bottomVipBuyTv = rootView.findViewById(id);
            if (bottomVipBuyTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after all
            // three IDs were found.
            return new ItemVipContentLayoutBinding((LinearLayout) rootView, bottomDiscount,
                    bottomPrice, bottomVipBuyTv);
        }
        // Reached only by a break, so id names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
