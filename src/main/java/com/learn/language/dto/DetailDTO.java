package com.learn.language.dto;

/**
 * A word (korean table) or an example sentence (example table, where subId holds the word id).
 */
public class DetailDTO extends BaseData {
    public int id, cateId, subId, favorite, isRead;
    public String pinyin, audio;
    // One field a language, named as the database columns; read by name in AppUtils.getFieldValue.
    public String korean, english, japan, french, german, italian, indonesian, norwegian, persian, polish, romanian, russian, turkish, swahili, afrikaans, cantonese, czech, filipino, hungarian, hebrew, finnish, vietnamese, hindi, spanish, portuguese, chinese, arabic, bulgarian, danish, dutch, greek, swedish, thailand, urdu;
    // The "<language>1" columns of the korean table.
    public String italian1, norwegian1, portuguese1, romanian1, turkish1, hungarian1, finnish1, vietnamese1, polish1;
}
