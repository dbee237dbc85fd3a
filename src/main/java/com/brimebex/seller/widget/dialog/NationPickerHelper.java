/*
 * Shows a nationality picker dialog and passes the chosen nation's name and code to a listener.
 * Callers chain create, setListener and setSelection, then call show, which builds the dialog from
 * the stored list and starting index.
 */
package com.brimebex.seller.widget.dialog;

import android.app.FragmentManager;

import com.brimebex.seller.model.NationDataBean;
import com.brimebex.seller.widget.view.datepicker.list.NationPickerDialogFragment;

import java.util.List;

public class NationPickerHelper {

  private NationSelectListener listener;

  private NationPickerDialogFragment pickerFragment;

  /**
   * The starting position in the list. It stays 0 unless setSelection passes a non-null value.
   */
  private Integer selectedIndex = 0;

  private List<NationDataBean.LAWNATIONALITYBean.NationBean> nations;

  public interface NationSelectListener {

    void onNationChoose(String name, String code);

  }

  public NationPickerHelper() {

  }

  public static NationPickerHelper create() {
    return new NationPickerHelper();
  }

  public NationPickerHelper setListener(NationSelectListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * A null index keeps the previous position, while the nation list is always replaced, even by
   * null.
   */
  public NationPickerHelper setSelection(Integer selectedIndex,
      List<NationDataBean.LAWNATIONALITYBean.NationBean> nations) {
    if (selectedIndex != null) {
      this.selectedIndex = selectedIndex;
    }

    this.nations = nations;

    return this;
  }

  public void show(FragmentManager manager) {

    pickerFragment = new NationPickerDialogFragment();
    // The dialog that gets shown is the one newInstance builds from the stored list and index.
    pickerFragment = NationPickerDialogFragment.newInstance(nations, selectedIndex);
    pickerFragment.show(manager, "NationPickerDialogFragment");

    pickerFragment.setOnNationChooseListener(new NationPickerDialogFragment.OnNationChooseListener() {
      @Override
      public void onNationChosen(String nationName, String nationCode) {
        // The name and code are forwarded to the caller's listener unchanged.
        listener.onNationChoose(nationName, nationCode);
      }
    });
  }

}
