/*
 * Tells whether a chat message has a "message_type" string attribute equal to "GOODS_TYPE";
 * MessageSummary uses this to give such text messages their own label.
 */
package com.brimebex.seller.chat;

import com.hyphenate.chat.EMMessage;

public class GoodsMessageChecker {

    public static boolean isGoodsMessage(EMMessage message){
        // When the attribute is missing, the null default is returned, so such a message is not a
        // goods message.
        String attr = message.getStringAttribute("message_type", null);
        if (attr == null){ return false; }
        if (attr.equals("GOODS_TYPE")){
            return true;
        }
        return false;
    }
}
