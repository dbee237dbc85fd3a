/*
 * Has no fields, so Gson skips every key in the answer and leaves an empty object.
 */
package com.brimebex.seller.model;

public class AgoraResultBean {
}
