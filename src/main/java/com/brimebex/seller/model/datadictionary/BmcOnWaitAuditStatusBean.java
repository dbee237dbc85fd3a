/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.brimebex.seller.model.datadictionary;

public class BmcOnWaitAuditStatusBean {
}
