/*
 * Holds the summary of a series of samples and writes its five values into the JSON object that
 * Data starts with, each under a key fixed when the class loads. It has no id or type list, so it
 * is written inside whatever value holds it.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minimum, maximum, count and sums of a series of samples.
 */
public class SummaryStatistics extends Data {
    static String minKey;
    static String maxKey;
    static String sumOfSquaresKey;
    static String countKey;
    static String sumKey;
    private Double min;
    private Double max;
    private Long sumOfSquares;
    private Long count;
    private Double sum;

    static {
        minKey = LoggingSource.decode("");
        maxKey = LoggingSource.decode("");
        sumOfSquaresKey = LoggingSource.decode("");
        countKey = LoggingSource.decode("");
        sumKey = LoggingSource.decode("");
    }

    /**
     * By the annotations only sumOfSquares may be null; count and sumOfSquares are whole numbers,
     * while min, max and sum are not.
     */
    public SummaryStatistics(@NonNull Double min, @NonNull Double max, @Nullable Long sumOfSquares, @NonNull Long count, @NonNull Double sum) {
        this.min = min;
        this.max = max;
        this.sumOfSquares = sumOfSquares;
        this.count = count;
        this.sum = sum;
    }

    @Nullable
    public Double getMax() {
        return this.max;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Values go through addObjectToJson as boxed numbers, in the order min, max, sumOfSquares,
        // count, sum.
        ExtCLUtils.addObjectToJson(json, minKey, this.min);
        ExtCLUtils.addObjectToJson(json, maxKey, this.max);
        ExtCLUtils.addObjectToJson(json, sumOfSquaresKey, this.sumOfSquares);
        ExtCLUtils.addObjectToJson(json, countKey, this.count);
        ExtCLUtils.addObjectToJson(json, sumKey, this.sum);
        return json;
    }
}
