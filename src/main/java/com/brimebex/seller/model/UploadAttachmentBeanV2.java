package com.brimebex.seller.model;

import java.io.Serializable;

public class UploadAttachmentBeanV2 implements Serializable {

    public String baseName;
    public int bucketType;
    public String dirName;
    public String fileName;

    public String filePath;

    public String ipAddress;
    public String oriName;
    /**
     * size is a long, so values above Integer.MAX_VALUE fit without overflow.
     */
    public long size;
    public String suffixName;
    public int attachmentId;
    public String createDate;
    public String msg;
    public int status;

}
