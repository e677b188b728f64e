package tv.alneto.alneto.base.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 富文本拼接：getBuilder(第一段).setXxx()…append(下一段).setXxx()…create()
 * 每个 setXxx 作用于最近一段文字。
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /**
     * Styles set now belong to the pending segment. Its text is appended and its spans set only
     * when the next append or create runs.
     */
    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private ClickableSpan clickSpan;
        private boolean bold;
        /**
         * -1 means no relative size is set; applyLast compares against this value.
         */
        private float proportion = -1;
        private boolean underline;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * The text needs LinkMovementMethod on its TextView for clicks to arrive.
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder setBold() {
            this.bold = true;
            return this;
        }

        /**
         * Text size relative to the TextView's size.
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setUnderline() {
            this.underline = true;
            return this;
        }

        public Builder append(CharSequence text) {
            // Flushes the previous segment with its styles before the new text becomes the pending
            // one.
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            // A second create returns the same builder unchanged, because the pending text is
            // already null.
            applyLast();
            return builder;
        }

        private void applyLast() {
            // With no pending text the styles are not reset, so they carry over to the next
            // appended segment.
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // EXCLUSIVE_EXCLUSIVE keeps these spans from growing over text appended after this
            // segment.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (proportion != -1) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, flag);
            }
            // Every style is reset so the next segment starts plain.
            text = null;
            hasForegroundColor = false;
            clickSpan = null;
            bold = false;
            proportion = -1;
            underline = false;
        }
    }

    /**
     * A click span that keeps the text's own color and draws no underline.
     */
    public abstract static class NoLineClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Skipping super keeps the text's own color and drops the underline that ClickableSpan
            // would otherwise draw.
            ds.setUnderlineText(false);
        }

        @Override
        public abstract void onClick(@NonNull View widget);
    }
}
