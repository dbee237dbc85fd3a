/*
 * Builds and shows a drop-down filter popup with a single-choice list of invoice types and a
 * two-column, multi-choice list of application statuses. show inflates the layout, fills the type
 * list, and wires it so that each type choice rebuilds the status list for that type. The two
 * getters then read the current selections from those lists. show must run before dismiss or
 * either getter, because it creates the popup and looks up the lists they use. If a dismiss
 * listener is set, it is told whenever the popup closes.
 */
package com.brimebex.seller.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.FilterPopupWindow;
import com.melrenia.zcomponent.listeners.SingleChoiceListener;
import com.melrenia.zcomponent.widget.GroupSelectorRecyclerView;

import java.util.List;

public class InvoiceFilterMenu {

    private FilterPopupWindow popupWindow;

    GroupSelectorRecyclerView typeList;
    GroupSelectorRecyclerView statusList;
    LinearLayout statusLayout;

    private InvoiceFilterDismissListener dismissListener;

    public InvoiceFilterMenu setDismissListener(InvoiceFilterDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public void show(Context context, View anchor) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.popumenu_invoice_filter, null);

        // Match-parent in both directions, so the popup fills the space below the anchor instead
        // of wrapping its content.
        popupWindow = new FilterPopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        statusList = contentView.findViewById(R.id.gsrlv_popumenu_invoice_apply_status);
        typeList = contentView.findViewById(R.id.gsrlv_popumenu_invoice_type);
        statusLayout = contentView.findViewById(R.id.lly_popumenu_invoice_apply_status);

        // Positions matter here: position 0 is the electronic ordinary invoice and position 1 is
        // the paper special VAT invoice, and the switch below chooses its status list by those
        // positions.
        typeList.addItem("普通发票（电子）");
        typeList.addItem("增值税专用发票（纸质）");
        typeList.updateData();

        // The horizontal divider is shared by both lists; the vertical one goes only to the status
        // grid, which lays its items out in two columns.
        DividerItemDecoration h = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        h.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_h_line_14_transparent));

        DividerItemDecoration v = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        v.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_v_12_transparent));

        statusList.addItemDecoration(v);
        statusList.addItemDecoration(h);
        typeList.addItemDecoration(h);

        statusList.setSupportMultipleChoice(true);
        statusList.setMode(2);
        statusList.setSpanCount(2);

        typeList.setSingleChoiceListener(new SingleChoiceListener() {
            @Override
            public void onChose(int index, boolean isInit) {

                // The list is cleared first so statuses from the previous type never mix with the
                // new ones. The status section is shown for any index, and an index other than 0
                // or 1 leaves it visible but empty.
                statusList.cleanData();
                statusLayout.setVisibility(View.VISIBLE);

                switch (index) {

                    case 0:
                        statusList.addItem("待审核");
                        statusList.addItem("待开票");
                        statusList.addItem("已开票");
                        statusList.addItem("审核失败");

                        break;

                    // The paper type gets one extra leading status, awaiting payment, so it has
                    // five entries against four for the electronic type. The same status text
                    // therefore sits at a different position in each list.
                    case 1:
                        statusList.addItem("待付款");
                        statusList.addItem("待审核");
                        statusList.addItem("待开票");

                        statusList.addItem("已开票");
                        statusList.addItem("审核失败");

                        break;

                    default:
                        break;

                }

                statusList.updateData();
            }
        });

        popupWindow.setAnimationStyle(R.style.anim_menu_top_popu);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss2();
                }
            }
        });
        popupWindow.showAsDropDown(anchor);

    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Returns the first selected type position, or -1 when nothing is chosen, so callers can tell
     * "no type" apart from position 0.
     */
    public int getSelectedType() {
        if (typeList.getSelecedItems().size() > 0) {
            return (int)typeList.getSelecedItems().get(0);
        } else {
            return -1;
        }
    }

    /**
     * Positions refer to the list built for the current type. For example, position 1 means
     * awaiting invoicing under type 0 but awaiting review under type 1.
     */
    public List<Integer> getSelectedStatuses() {
        return statusList.getSelecedItems();
    }

    public interface InvoiceFilterDismissListener {
        void onDismiss2();
    }

}
