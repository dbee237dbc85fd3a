/*
 * A password box drawn on top of an EditText. onDraw does not call super, so the typed characters
 * are never painted. Instead, each allowed character gets a cell or underline, and each entered
 * character gets a dot. Sizes are computed in onSizeChanged and used by onDraw, while
 * onTextChanged updates the dot count and highlighted cell and then redraws. When the text reaches
 * maxLength, the optional callback is told the input is complete, matching or mismatching,
 * depending on comparePassword.
 */
package com.brimebex.seller.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brimebex.seller.R;

public class PayPwdInputView extends EditText {
    private  int cellWidth;
    private  int viewHeight, viewWidth;
    private  int underlineWidth;
    private  float halfCellWidth, centerY, lineX;
    private  int dotRadius = 10;
    private  int passwordLength = 0;
    private  Paint borderPaint, underlinePaint, dotPaint, dividerPaint;
    private  int maxLength = 6;
    private  int dotColor = Color.BLACK, underlineColor = Color.GRAY, borderColor = Color.GRAY;
    private  int dividerWidth = 2, dividerColor = Color.GRAY, highlightColor = Color.BLUE;
    private RectF borderRect = new RectF();
    private RectF cellRect = new RectF();
    private int style = 0;
    private int cornerRadius = 0;
    /**
     * Null or empty means no comparison is made, and full input goes to onComplete.
     */
    private String comparePassword = null;
    /**
     * Index of the cell to highlight in style 0, set from the last text change.
     */
    private  int currentIndex = 0;
    private Context context;


    public PayPwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // Built from maxLength after the attributes are read, so input stops at that count and
        // passwordLength never exceeds it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPwdInputView);
        // Indices 0 to 8 refer to attributes of the PayPwdInputView styleable by position.
        maxLength = typedArray.getInt(5, maxLength);
        dotColor = typedArray.getColor(1, dotColor);
        underlineColor = typedArray.getColor(0, underlineColor);
        dotRadius = typedArray.getDimensionPixelOffset(7, dotRadius);
        borderColor = dividerColor;
        dividerWidth = typedArray.getDimensionPixelSize(3, dividerWidth);
        dividerColor = typedArray.getColor(2, dividerColor);
        style = typedArray.getInt(6, style);
        cornerRadius = typedArray.getDimensionPixelOffset(8, cornerRadius);
        highlightColor = typedArray.getColor(4, highlightColor);
        typedArray.recycle();
    }

    private void initPaints() {
        dotPaint = createPaint(5, Paint.Style.FILL, dotColor);
        underlinePaint = createPaint(2, Paint.Style.FILL, underlineColor);
        borderPaint = createPaint(3, Paint.Style.STROKE, borderColor);
        dividerPaint = createPaint(dividerWidth, Paint.Style.FILL, borderColor);
    }

    private Paint createPaint(int strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Integer division: for w=605 and maxLength 6, cellWidth is 100, leaving 5 pixels unused
        // at the right. halfCellWidth is 50, because the division finishes before it becomes a
        // float, and underlineWidth is 605/8 = 75.
        cellWidth = w / maxLength;
        halfCellWidth = (w / maxLength) / 2;
        centerY = h / 2;
        underlineWidth = w / (maxLength + 2);
        borderRect.set(0, 0, viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Style 0 draws boxed cells with a highlight, style 1 draws underlines, and any other
        // value draws only dots. Dots are drawn last so they sit above the cells.
        switch (style) {
            case 0:
                drawCellBorders(canvas);
                drawHighlight(canvas, currentIndex);
                break;
            case 1:
                drawUnderlines(canvas);
                break;
        }
        drawDots(canvas);
    }

    private void drawCellBorders(Canvas canvas) {
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
        // There are maxLength - 1 inner dividers: 6 cells need 5 lines, at x = cellWidth,
        // 2·cellWidth and so on.
        for (int i = 0; i < maxLength - 1; i++) {
            canvas.drawLine(cellWidth * (i + 1), 0, cellWidth * (i + 1), viewHeight, dividerPaint);
        }
    }

    private void drawHighlight(Canvas canvas, int i) {
        // Once every cell is filled, currentIndex equals maxLength and no highlight is drawn.
        if (i > maxLength - 1) {
            return;
        }
        cellRect.set(cellWidth * i, 0, (i + 1) * cellWidth, viewHeight);
        // A fresh stroke Paint is built on every draw.
        canvas.drawRoundRect(cellRect, cornerRadius, cornerRadius, createPaint(3, Paint.Style.STROKE, highlightColor));
    }

    private void drawUnderlines(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // lineX is the centre of cell i, halfCellWidth·(2i+1), e.g. 50, 150, 250 for a cell
            // width of 100. Each underline extends underlineWidth/2 to either side along the
            // bottom edge.
            lineX = halfCellWidth + (i * 2 * halfCellWidth);
            canvas.drawLine(lineX - (underlineWidth / 2), viewHeight, lineX + (underlineWidth / 2), viewHeight, underlinePaint);
        }
    }

    private void drawDots(Canvas canvas) {
        for (int i = 0; i < passwordLength; i++) {
            // Dots use the same cell centres as the underlines, vertically centred, one per
            // entered character.
            canvas.drawCircle(halfCellWidth + (i * 2 * halfCellWidth), centerY, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // start + lengthAfter is the position just after the change. Typing a third character at
        // start 2 gives 3, which highlights the fourth cell; deleting at start 2 gives 2.
        currentIndex = start + lengthAfter;
        passwordLength = text.toString().length();
        // The callback fires on every change that leaves the text at full length, not only the
        // first time.
        if (passwordLength == maxLength && compareCallback != null) {
            // TextUtils.isEmpty treats null and "" alike, so without a comparison password full
            // input is reported through onComplete.
            if (TextUtils.isEmpty(comparePassword)) {
                compareCallback.onComplete(getPasswordString());
            } else if (TextUtils.equals(comparePassword, getPasswordString())) {
                compareCallback.onMatch(getPasswordString());
            } else {
                compareCallback.onMismatch(comparePassword, getPasswordString());
            }
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A bare cursor placed anywhere else is moved to the end so input always appends; range
        // selections are left as they are.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    public String getPasswordString() {
        // Trimmed, so leading or trailing spaces are not part of the value passed to the callback
        // or compared.
        return getText().toString().trim();
    }

    private PasswordCompareCallback compareCallback;

    /**
     * The two overloads differ only by parameter type: this one sets the callback, the String one
     * sets the value to compare against.
     */
    public void setComparePassword(PasswordCompareCallback callback) {
        this.compareCallback = callback;
    }

    public void setComparePassword(String comparePassword) {
        this.comparePassword = comparePassword;
    }

    public interface PasswordCompareCallback {
        void onMatch(String password);

        void onMismatch(String compare, String input);

        void onComplete(String input);
    }

}
