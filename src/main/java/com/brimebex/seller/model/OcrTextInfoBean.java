/*
 * Wraps a list of recognized text strings; the setter stores the caller's list without copying it.
 */
package com.brimebex.seller.model;

import java.util.List;

public class OcrTextInfoBean {

    private List<String> words;

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
