package com.pridarix.community.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Input filters that keep emoji out of text fields.
 */
public class EdtUtil {

    /**
     * The 200 characters the app's other text fields allow.
     */
    private static final int MAX_LENGTH = 200;

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // emoji: surrogate pairs, the symbol and dingbat blocks, joiners and selectors
                boolean emoji = Character.isSurrogate(c) || (c >= '\u2600' && c <= '\u27BF')
                        || (c >= '\u2B00' && c <= '\u2BFF') || c == '\u200D' || c == '\uFE0F' || c == '\u20E3';
                if (!emoji) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        }
    };

    /**
     * Drops emoji as they are typed or pasted; the field's other filters (its maxLength) stay.
     */
    public static void setEditEMO(EditText editText) {
        addFilters(editText, EMOJI_FILTER);
    }

    /**
     * Drops emoji and also limits the text to MAX_LENGTH characters.
     */
    public static void setEditEMOAtLength(EditText editText) {
        addFilters(editText, EMOJI_FILTER, new InputFilter.LengthFilter(MAX_LENGTH));
    }

    private static void addFilters(EditText editText, InputFilter... filters) {
        List<InputFilter> all = new ArrayList<>(Arrays.asList(editText.getFilters()));
        all.addAll(Arrays.asList(filters));
        editText.setFilters(all.toArray(new InputFilter[0]));
    }
}
