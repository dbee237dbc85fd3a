/*
 * Converts between province, city and area ids and their positions in a three-level list, in both
 * directions, and reports each result through a listener instead of returning it.
 * selectAreaIndexes searches the provinces, then the matched province's cities, then that city's
 * areas. selectAreaIds indexes straight down the same three levels. setListener must run before
 * either lookup, because the listener is called without a null check.
 */
package com.brimebex.seller.util;

import com.brimebex.seller.model.ServiceAreaCityBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.List;

/**
 * 根据指定的省市区id，返回对应的索引下标；也可根据索引下标返回对应的省市区id。
 * 找不到对应id时，索引下标为0。
 */

public class AreaIndexFinder {
    /**
     * Static, so every instance reports to whichever listener was set last on any instance.
     */
    public static AreaSelectionListener areaIndexListener;

    public void selectAreaIndexes(List<ServiceAreaProvinceBean> dataList,
                                  int provinceId, int cityId, int areaId){
        int provinceIndex=0, cityIndex=0, areaIndex=0;
        List<ServiceAreaCityBean> cityList;
        List<ServiceAreaCityBean.ChildsBean> areaList;
        for(int i =0; i<dataList.size(); i++){
            if(dataList.get(i).getId()==provinceId){
                provinceIndex=i;
                break;
            }
        }
        // With no matching province, provinceIndex stays 0 and the search goes on in the first
        // province's cities. An empty list at any level makes get(0) throw
        // IndexOutOfBoundsException.
        cityList=dataList.get(provinceIndex).getChilds();
        for(int i=0; i<cityList.size(); i++){
            if(cityList.get(i).getId()==cityId){
                cityIndex=i;
                break;
            }
        }
        areaList=cityList.get(cityIndex).getChilds();
        for(int i=0; i<areaList.size(); i++){
            if(areaList.get(i).getId()==areaId){
                areaIndex=i;
                break;
            }
        }
        areaIndexListener.onIndexesSelected(provinceIndex, cityIndex, areaIndex);
    }

    public void selectAreaIds(List<ServiceAreaProvinceBean> dataList,
                              int provinceIndex, int cityIndex, int areaIndex){
        // Indexes are used as given, so an index out of range at any level throws before the
        // listener is called.
        int provinceId = dataList.get(provinceIndex).getId();
        int cityId = dataList.get(provinceIndex).getChilds().get(cityIndex).getId();
        int areaId = dataList.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(areaIndex).getId();
        areaIndexListener.onIdsSelected(provinceId, cityId, areaId);
    }

    public void setListener(AreaSelectionListener listener) {
        areaIndexListener = listener;
    }

    public interface AreaSelectionListener{
        void onIndexesSelected(int provinceIndex, int cityIndex, int areaIndex);
        void onIdsSelected(int provinceId, int cityId, int areaId);
    }
}
