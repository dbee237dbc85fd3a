/*
 * Builds the view for a goods card in code and binds it from the JSON carried on the message.
 * onCreateChatRow creates the card and keeps its views in fields. onBindChatRow fills those views
 * for a message and also stores that message's title and productCode, which onBubbleClick reads
 * when the card is tapped. A tap goes to the list's item click listener first and falls back to
 * opening the detail page; a long press goes only to the listener. Missing or malformed JSON gives
 * a card with a placeholder title and empty details.
 */
package com.brimebex.seller.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimebex.seller.ui.main.message.chat.ChatActivity;
import com.brimebex.seller.ui.web.WebGradientActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of a goods message (a service card) in the chat list. Such a message is a text message
 * tagged "message_type" = "GOODS_TYPE" whose "content" attribute holds the service as JSON under
 * "productInfo" (title, coverUrl, price, saleNum, productCode). The card shows the cover, title,
 * price and sale count; a tap opens the service's detail page.
 */
public class ServiceChatRowPresenter extends EaseChatRowPresenter {

    /**
     * Card views created in onCreateChatRow and refilled on every bind.
     */
    private LinearLayout cardView;
    private ImageView coverView;
    private TextView titleView;
    private TextView priceView;
    private TextView saleView;

    /**
     * Values from the most recently bound message. onBubbleClick reads these rather than its
     * message argument, so a tap opens the service last bound here.
     */
    private String productCode;
    private String title;

    /**
     * Builds row, then card, then cover and text column entirely in code, without a layout file.
     */
    @Override
    protected View onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        int pad = dp(8);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The row gets half the vertical padding of the card.
        row.setPadding(pad, pad / 2, pad, pad / 2);

        cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.HORIZONTAL);
        cardView.setPadding(pad, pad, pad, pad);
        // White background with rounded corners and a 1px light grey border.
        GradientDrawable card = new GradientDrawable();
        card.setCornerRadius(dp(6));
        card.setColor(Color.WHITE);
        card.setStroke(1, Color.LTGRAY);
        cardView.setBackground(card);

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The grey background shows in the cover area while the image loads or when there is none.
        coverView.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
        cardView.addView(coverView, new LinearLayout.LayoutParams(dp(64), dp(64)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        titleView = new TextView(context);
        titleView.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(titleView);
        priceView = new TextView(context);
        priceView.setTextColor(Color.rgb(0xff, 0x66, 0x00));
        texts.addView(priceView);
        saleView = new TextView(context);
        saleView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        saleView.setTextSize(12);
        texts.addView(saleView);
        // The text column has a fixed width, so a long title wraps to at most two lines and ends
        // in an ellipsis.
        cardView.addView(texts, new LinearLayout.LayoutParams(dp(160), LinearLayout.LayoutParams.WRAP_CONTENT));

        // The card wraps its content, so the row's gravity set in onBindChatRow decides whether it
        // sits left or right.
        row.addView(cardView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Sent messages place the card at the end of the row and received ones at the start, both
     * aligned to the top.
     */
    @Override
    protected void onBindChatRow(final EMMessage message, int position) {
        ((LinearLayout) chatRow).setGravity(
                (message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START) | Gravity.TOP);

        // Each field is read only when productInfo exists; a missing key gives null rather than an
        // empty string.
        JSONObject product = readProduct(message);
        title = product == null ? null : product.optString("title", null);
        productCode = product == null ? null : product.optString("productCode", null);
        String price = product == null ? null : product.optString("price", null);
        String saleNum = product == null ? null : product.optString("saleNum", null);
        String coverUrl = product == null ? null : product.optString("coverUrl", null);

        // A missing title shows "[服务]", while a missing price or sale count shows nothing. For
        // example, price "99" shows "¥99" and saleNum "5" shows "已售 5".
        titleView.setText(title == null ? "[服务]" : title);
        priceView.setText(price == null ? "" : "¥" + price);
        saleView.setText(saleNum == null ? "" : "已售 " + saleNum);
        if (coverUrl != null) {
            Glide.with(context).load(coverUrl).into(coverView);
        } else {
            // Clearing the image stops a row that is bound again from keeping the previous card's
            // cover.
            coverView.setImageDrawable(null);
        }

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list's listener gets the first chance; the card opens the detail page itself
                // only when that listener is absent or returns false.
                if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                    onBubbleClick(message);
                }
            }
        });
        cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
    }

    /**
     * Opens the service's detail page: the product-detail link the chat screen fetched, with the
     * service's code as the "productCode" parameter. Nothing opens before that link is known.
     */
    @Override
    protected void onBubbleClick(EMMessage message) {
        String url = ChatActivity.productDetailUrl;
        // A tap does nothing while either the link or the bound productCode is empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(productCode)) {
            return;
        }
        Intent intent = new Intent(context, WebGradientActivity.class);
        // The code is joined with "&" when the link already has a query, and with "?" otherwise. A
        // link ending "?from=chat" gets "&productCode=P1"; one with no query gets
        // "?productCode=P1".
        intent.putExtra("intent_url", url + (url.contains("?") ? "&" : "?") + "productCode=" + productCode);
        // The page title falls back to "服务详情" when the card has no title.
        intent.putExtra("intent_title", title == null ? "服务详情" : title);
        context.startActivity(intent);
    }

    /** The "productInfo" object of the message's "content" attribute, or null. */
    private static JSONObject readProduct(EMMessage message) {
        // No "content" attribute means there is no card data.
        String content = message.getStringAttribute("content", null);
        if (content == null) {
            return null;
        }
        try {
            // A "content" value that is not a JSON object, or that lacks a "productInfo" object,
            // gives null.
            return new JSONObject(content).optJSONObject("productInfo");
        } catch (JSONException e) {
            return null;
        }
    }
}
