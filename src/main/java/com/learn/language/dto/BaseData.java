package com.learn.language.dto;

/**
 * Common type of the rows that DataLoadTask hands to its listeners.
 */
public abstract class BaseData {
}
