package com.learn.language.dto;

/**
 * Practice scores of the statistic table, or their sums.
 */
public class StaDTO extends BaseData {
    public int listening, speaking, reading, writing, mistake, percent;
}
