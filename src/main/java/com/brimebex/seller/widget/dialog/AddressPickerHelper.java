/*
 * Shows a province/city/district picker dialog and reports the chosen address back as three list
 * indexes plus the address text. Callers chain create, setCallback and setSelection, then call
 * show. show hands the stored indexes and province list to an AreaIndexFinder and to the dialog
 * fragment. The three index fields are shared state: the finder's listener overwrites them, and
 * the dialog's choose callback reads them after asking the finder to map the chosen ids, so the
 * callback gets whatever the finder last wrote back.
 */
package com.brimebex.seller.widget.dialog;

import android.app.FragmentManager;

import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.util.AreaIndexFinder;
import com.brimebex.seller.widget.view.datepicker.address.AddressPickerDialogFragment;

import java.util.List;

public class AddressPickerHelper {

  private AddressChooseListener callback;

  private AddressPickerDialogFragment pickerFragment;
  private AreaIndexFinder dataProvider;

  /**
   * These start at 0 and keep that value unless setSelection passes a non-null index.
   */
  private Integer provinceIndex = 0;
  private Integer cityIndex = 0;
  private Integer districtIndex = 0;

  private List<ServiceAreaProvinceBean> provinces;

  public AddressPickerHelper() {

  }

  public static AddressPickerHelper create() {
    return new AddressPickerHelper();
  }

  public AddressPickerHelper setCallback(AddressChooseListener callback) {
    this.callback = callback;
    return this;
  }

  /**
   * A null index leaves the current value in place, so setSelection(null, 2, null, list) changes
   * only the city index. The province list is always replaced, even by null.
   */
  public AddressPickerHelper setSelection(Integer provinceIndex, Integer cityIndex, Integer districtIndex,
      List<ServiceAreaProvinceBean> provinces) {

    if (provinceIndex != null) {
      this.provinceIndex = provinceIndex;
    }

    if (cityIndex != null) {
      this.cityIndex = cityIndex;
    }

    if (districtIndex != null) {
      this.districtIndex = districtIndex;
    }

    this.provinces = provinces;

    return this;
  }

  public void show(FragmentManager manager) {
    dataProvider = new AreaIndexFinder();

    // Both callbacks write the same three fields, so whichever report the finder makes last is
    // what the dialog and the final callback see.
    dataProvider.setListener(new AreaIndexFinder.AreaSelectionListener() {
      @Override
      public void onIndexesSelected(int provinceIndex, int cityIndex, int districtIndex) {
        AddressPickerHelper.this.provinceIndex = provinceIndex;
        AddressPickerHelper.this.cityIndex = cityIndex;
        AddressPickerHelper.this.districtIndex = districtIndex;
      }

      @Override
      public void onIdsSelected(int provinceIndex, int cityIndex, int districtIndex) {
        AddressPickerHelper.this.provinceIndex = provinceIndex;
        AddressPickerHelper.this.cityIndex = cityIndex;
        AddressPickerHelper.this.districtIndex = districtIndex;
      }
    });

    // This runs before the dialog is built, so any indexes the finder reports back here are the
    // ones setData receives.
    dataProvider.selectAreaIndexes(provinces, provinceIndex, cityIndex, districtIndex);

    pickerFragment = new AddressPickerDialogFragment()
        .setData(provinces, provinceIndex, cityIndex, districtIndex);

    pickerFragment.show(manager, "AddressPickerDialogFragment");

    pickerFragment.setOnDateChooseListener(new AddressPickerDialogFragment.DateChooseListener() {
      @Override
      public void onDateChoose(int provinceId, int cityId, int districtId, String address) {
        // The dialog hands back ids, not positions. Passing them through the finder lets its
        // listener turn them into the index fields that the next statement reads.
        dataProvider.selectAreaIds(provinces, provinceId, cityId, districtId);

        callback.onAddressChoose(AddressPickerHelper.this.provinceIndex, AddressPickerHelper.this.cityIndex,
            AddressPickerHelper.this.districtIndex, address);
      }
    });
  }

  public interface AddressChooseListener {

    void onAddressChoose(int provinceIndex, int cityIndex, int districtIndex, String address);

  }
}
