package com.brimebex.seller.model;

import java.util.List;

public class SurveyFeeBean {

    public String id;
    public String name;
    public List<itemBean> select3;

    /**
     * Non-static inner class; each itemBean needs an enclosing SurveyFeeBean to be created.
     */
    public class itemBean {
        public String id;
        public String val;
        public String name;
        public String callback;
    }
}
