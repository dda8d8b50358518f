/*
 * Binds the item_vip_store layout, exposing its LinearLayout root twice, as rootView and llRoot,
 * plus three TextViews for an item's name, price and price hint. Inflating goes through bind. bind
 * resolves the TextViews in order and throws with the resource name of the first one it cannot
 * find.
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

public final class ItemVipStoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root; bind fills it by casting rootView, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemPrice;

    @NonNull
    public final TextView tvPriceHint;

    private ItemVipStoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull TextView tvItemName, @NonNull TextView tvItemPrice,
            @NonNull TextView tvPriceHint) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvItemName = tvItemName;
        this.tvItemPrice = tvItemPrice;
        this.tvPriceHint = tvPriceHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params and attachment is done separately, so
        // passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_vip_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipStoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        LinearLayout llRoot = (LinearLayout) rootView;

        // The root cast above runs before any lookup, so a root that is not a LinearLayout fails
        // with ClassCastException even when all IDs exist.
        int id;
        missingId: {
            // A miss at any step breaks out with id holding that step's ID. For example, a layout
            // lacking tv_price_hint reaches the throw with id equal to R.id.tv_price_hint.
            id = R.id.tv_item_name;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_price;
            TextView tvItemPrice = rootView.findViewById(id);
            if (tvItemPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_hint;
            TextView tvPriceHint = rootView.findViewById(id);
            if (tvPriceHint == null) {
                break missingId;
            }

            return new ItemVipStoreBinding((LinearLayout) rootView, llRoot, tvItemName, tvItemPrice,
                    tvPriceHint);
        }
        // getResourceName yields the full resource name, not the bare integer, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
