package com.learn.language.dto;

/**
 * A progress goal: its title, the kind of score it counts, the amount to reach and the amount
 * reached so far.
 */
public class StaDataDTO {
    public String title;
    public int type, amount, curAmount;
    public boolean isComplete;

    public StaDataDTO(String title, int type, int amount) {
        this.title = title;
        this.type = type;
        this.amount = amount;
    }
}
