package com.brimebex.seller.model;

public class RecordAssetListBean {

    private RecordAssetPageListBean pageInfo;

    /**
     * Returns null until setPageInfo is called; callers must check.
     */
    public RecordAssetPageListBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(RecordAssetPageListBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
