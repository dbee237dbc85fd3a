/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.brimebex.seller.model;

public class FpSetPwdBean {

}
