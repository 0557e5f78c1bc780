package com.learn.language.dto;

/**
 * A letter of the alphabet screen: the letter, its romanisation and the name of its raw sound.
 */
public class HangulDTO {
    public String korean, english, audio;
}
