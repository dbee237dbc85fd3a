package com.brimebex.seller.model;

import java.util.List;

public class TrafficValueBean {

    public int pid;
    public List<TrafficDetail> expend;
    public List<TrafficDetail> income;

    public class TrafficDetail {

        public int county;
        /**
         * money is a binary float: 0.1f is not exact, so sums may drift.
         */
        public float money;
    }
}
