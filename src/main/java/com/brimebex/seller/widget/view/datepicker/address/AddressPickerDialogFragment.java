/*
 * Shows a bottom dialog where a seller picks a province, city and district on three linked wheels.
 * setData stores a copy of the area tree and the opening indexes in the fragment arguments.
 * onCreateView reads them back into provinces, fills the province wheel, then fills each lower
 * wheel from the entry selected above it through currentCities and currentDistricts. Those helpers
 * read the live wheel positions, so each wheel's position must be set before the wheel below it is
 * filled. Confirm reads the three positions and chosenAddress, hands them to the listener and
 * closes the dialog.
 */
package com.brimebex.seller.widget.view.datepicker.address;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceAreaCityBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.widget.view.datepicker.WheelPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom dialog with province, city and district wheels. Picking a province refills the city and
 * district wheels from its children, starting at their first entry; picking a city refills the
 * districts. Confirm reports the three wheel indexes and the names joined by spaces, e.g.
 * "广东省 深圳市 南山区", then dismisses.
 */
public class AddressPickerDialogFragment extends DialogFragment {

    /**
     * Argument keys that setData writes and onCreateView reads back. If only one side is renamed,
     * getSerializable returns null and the indexes fall back to 0, so the dialog opens empty.
     */
    private static final String ARG_DATA = "data";
    private static final String ARG_PROVINCE = "province";
    private static final String ARG_CITY = "city";
    private static final String ARG_DISTRICT = "district";

    protected WheelPicker<String> provincePicker;
    protected WheelPicker<String> cityPicker;
    protected WheelPicker<String> districtPicker;
    protected AppCompatButton cancelButton;
    protected AppCompatButton confirmButton;

    /**
     * Starts empty so the dialog still works without a setData call. onCreateView replaces it with
     * the list from the arguments, and every lookup indexes it by the province wheel's position.
     */
    private List<ServiceAreaProvinceBean> provinces = new ArrayList<>();
    /**
     * Optional; while it is null, Confirm only dismisses.
     */
    private DateChooseListener listener;

    /**
     * Sets the areas and the indexes shown on opening; call it before show. Indexes out of range
     * are clamped.
     */
    public AddressPickerDialogFragment setData(List<ServiceAreaProvinceBean> provinces, int provinceIndex,
                                               int cityIndex, int districtIndex) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value. A null
        // input is stored as an empty list, which later makes Confirm skip the callback.
        args.putSerializable(ARG_DATA, provinces == null ? new ArrayList<ServiceAreaProvinceBean>() : new ArrayList<>(provinces));
        args.putInt(ARG_PROVINCE, provinceIndex);
        args.putInt(ARG_CITY, cityIndex);
        args.putInt(ARG_DISTRICT, districtIndex);
        setArguments(args);
        return this;
    }

    public void setOnDateChooseListener(DateChooseListener listener) {
        this.listener = listener;
    }

    public interface DateChooseListener {
        /**
         * The three values are wheel indexes into the list given to setData and its children.
         */
        void onDateChoose(int provinceIndex, int cityIndex, int districtIndex, String address);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_address, container);
        provincePicker = (WheelPicker<String>) view.findViewById(R.id.wheel_address_province);
        cityPicker = (WheelPicker<String>) view.findViewById(R.id.wheel_address_city);
        districtPicker = (WheelPicker<String>) view.findViewById(R.id.wheel_address_district);
        cancelButton = (AppCompatButton) view.findViewById(R.id.btn_cancel);
        confirmButton = (AppCompatButton) view.findViewById(R.id.btn_confirm);

        // Without arguments, each wheel opens on its first entry.
        int provinceIndex = 0, cityIndex = 0, districtIndex = 0;
        Bundle args = getArguments();
        if (args != null) {
            // The cast matches the ArrayList that setData stores under ARG_DATA.
            List<ServiceAreaProvinceBean> data = (List<ServiceAreaProvinceBean>) args.getSerializable(ARG_DATA);
            if (data != null) {
                provinces = data;
            }
            provinceIndex = args.getInt(ARG_PROVINCE, 0);
            cityIndex = args.getInt(ARG_CITY, 0);
            districtIndex = args.getInt(ARG_DISTRICT, 0);
        }

        List<String> provinceNames = new ArrayList<>();
        for (ServiceAreaProvinceBean province : provinces) {
            provinceNames.add(province.getName());
        }
        provincePicker.setDataList(provinceNames);
        // The province position must be set before fillCities, because currentCities finds the
        // province by this wheel's position. In the same way, the city position must be set before
        // fillDistricts.
        provincePicker.setCurrentPosition(provinceIndex, false);
        fillCities();
        cityPicker.setCurrentPosition(cityIndex, false);
        fillDistricts();
        districtPicker.setCurrentPosition(districtIndex, false);

        // Set after the opening positions, so those do not reset the lower wheels.
        provincePicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // Both lower wheels restart at index 0, so the positions they report belong to the
                // new lists. fillDistricts runs after the city reset so that the districts come
                // from the new province's first city.
                fillCities();
                cityPicker.setCurrentPosition(0, false);
                fillDistricts();
                districtPicker.setCurrentPosition(0, false);
            }
        });
        cityPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // Only the district wheel depends on the city; the province wheel stays where it
                // is.
                fillDistricts();
                districtPicker.setCurrentPosition(0, false);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no provinces, provinces.get inside chosenAddress has nothing to read, so
                // the listener is skipped and the dialog just closes.
                if (listener != null && !provinces.isEmpty()) {
                    listener.onDateChoose(provincePicker.getCurrentPosition(), cityPicker.getCurrentPosition(),
                            districtPicker.getCurrentPosition(), chosenAddress());
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Returns the children of the province under the province wheel. It is empty when there are no
     * provinces or the province has no child list, so callers can loop without null checks.
     */
    private List<ServiceAreaCityBean> currentCities() {
        if (provinces.isEmpty()) {
            return Collections.emptyList();
        }
        List<ServiceAreaCityBean> cities = provinces.get(provincePicker.getCurrentPosition()).getChilds();
        return cities == null ? Collections.<ServiceAreaCityBean>emptyList() : cities;
    }

    /**
     * Goes through currentCities, so the same province lookup and empty fallbacks apply. The
     * result is empty when either level has no entries.
     */
    private List<ServiceAreaCityBean.ChildsBean> currentDistricts() {
        List<ServiceAreaCityBean> cities = currentCities();
        if (cities.isEmpty()) {
            return Collections.emptyList();
        }
        List<ServiceAreaCityBean.ChildsBean> districts = cities.get(cityPicker.getCurrentPosition()).getChilds();
        return districts == null ? Collections.<ServiceAreaCityBean.ChildsBean>emptyList() : districts;
    }

    /**
     * Rebuilds the city names from the current province but sets no position, so each caller
     * follows it with setCurrentPosition.
     */
    private void fillCities() {
        List<String> names = new ArrayList<>();
        for (ServiceAreaCityBean city : currentCities()) {
            names.add(city.getName());
        }
        cityPicker.setDataList(names);
    }

    /**
     * Rebuilds the district names from the current city; as with fillCities, the caller sets the
     * position afterwards.
     */
    private void fillDistricts() {
        List<String> names = new ArrayList<>();
        for (ServiceAreaCityBean.ChildsBean district : currentDistricts()) {
            names.add(district.getName());
        }
        districtPicker.setDataList(names);
    }

    /**
     * The selected names joined by spaces; a level without entries is left out.
     */
    private String chosenAddress() {
        // For example, wheels at 0, 2, 1 give province 0's name, then its city 2, then that city's
        // district 1, each separated by one space. A city with no districts gives only two names.
        StringBuilder address = new StringBuilder(provinces.get(provincePicker.getCurrentPosition()).getName());
        List<ServiceAreaCityBean> cities = currentCities();
        if (!cities.isEmpty()) {
            address.append(' ').append(cities.get(cityPicker.getCurrentPosition()).getName());
            List<ServiceAreaCityBean.ChildsBean> districts = currentDistricts();
            if (!districts.isEmpty()) {
                address.append(' ').append(districts.get(districtPicker.getCurrentPosition()).getName());
            }
        }
        return address.toString();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog style comes from resources; onCreateView supplies the content.
        Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // Sets the animation on the window's attributes object, which setAttributes below
            // applies together with the other fields.
            window.getAttributes().windowAnimations = R.style.DatePickerDialogAnim;
            WindowManager.LayoutParams wl = window.getAttributes();
            // Bottom gravity and MATCH_PARENT width make the dialog a full-width sheet at the foot
            // of the screen.
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The dim amount takes effect only because FLAG_DIM_BEHIND is added below.
            wl.dimAmount = 0.35f;
            window.setAttributes(wl);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }
}
