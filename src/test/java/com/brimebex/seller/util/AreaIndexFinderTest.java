/*
 * Parses a two-province area tree from JSON, then drives AreaIndexFinder both ways: ids to
 * positions and positions back to ids. Results arrive only through the listener set in setUp,
 * which copies each callback's three values into a field that the assertions then read, so every
 * check must follow the select call it depends on.
 */
package com.brimebex.seller.util;

import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;

public class AreaIndexFinderTest {

    /**
     * Province 1: city 11 (areas 111, 112), city 12 (areas 121, 122, 123).
     * Province 2: city 21 (area 211), city 22 (areas 221, 222).
     */
    private static final String AREAS = "["
            + "{id:1,childs:[{id:11,childs:[{id:111},{id:112}]},{id:12,childs:[{id:121},{id:122},{id:123}]}]},"
            + "{id:2,childs:[{id:21,childs:[{id:211}]},{id:22,childs:[{id:221},{id:222}]}]}]";

    private List<ServiceAreaProvinceBean> areas;
    private AreaIndexFinder finder;
    private int[] indexes;
    private int[] ids;

    @Before
    public void setUp() {
        // Gson reads leniently here, so the unquoted keys in AREAS parse; the TypeToken keeps the
        // list's element type.
        areas = new Gson().fromJson(AREAS, new TypeToken<List<ServiceAreaProvinceBean>>() {
        }.getType());
        finder = new AreaIndexFinder();
        finder.setListener(new AreaIndexFinder.AreaSelectionListener() {
            @Override
            public void onIndexesSelected(int provinceIndex, int cityIndex, int areaIndex) {
                indexes = new int[]{provinceIndex, cityIndex, areaIndex};
            }

            @Override
            public void onIdsSelected(int provinceId, int cityId, int areaId) {
                ids = new int[]{provinceId, cityId, areaId};
            }
        });
    }

    @Test
    public void idsResolveToIndexesAmongTheChildrenOfTheLevelAbove() {
        // Province 2 is the second entry (index 1), city 22 the second of 21 and 22, and area 222
        // the second of 221 and 222.
        finder.selectAreaIndexes(areas, 2, 22, 222);
        assertArrayEquals(new int[]{1, 1, 1}, indexes);
    }

    @Test
    public void unmatchedIdFallsBackToIndex0AndTheSearchGoesOnUnderThatEntry() {
        // Province 9 is unknown, so city 12 and area 123 are looked up under province 1.
        finder.selectAreaIndexes(areas, 9, 12, 123);
        assertArrayEquals(new int[]{0, 1, 2}, indexes);
        // City 99 is unknown, so area 222 is looked for under city 21 and not found either.
        finder.selectAreaIndexes(areas, 2, 99, 222);
        assertArrayEquals(new int[]{1, 0, 0}, indexes);
    }

    @Test
    public void indexesMapBackToIds() {
        // The reverse walk: position 1 at each level picks 2, then 22, then 222.
        finder.selectAreaIds(areas, 1, 1, 1);
        assertArrayEquals(new int[]{2, 22, 222}, ids);
    }
}
