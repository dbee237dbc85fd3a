/*
 * Declares no fields or methods, so it carries no data at all.
 */
package com.brimebex.seller.model;

public class CgeDeliveryCRecordBean {
}
