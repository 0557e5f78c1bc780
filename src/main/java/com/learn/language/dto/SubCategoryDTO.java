package com.learn.language.dto;

/**
 * A row of the subCate table: a lesson of a category with its progress (percent of total).
 */
public class SubCategoryDTO extends BaseData {
    public int cateId, subId, percent, total;
    // One field a language, named as the database columns; read by name in AppUtils.getFieldValue.
    public String korean, english, japan, french, german, italian, indonesian, norwegian, persian, polish, romanian, russian, turkish, swahili, afrikaans, cantonese, czech, filipino, hungarian, hebrew, finnish, vietnamese, hindi, spanish, portuguese, chinese, arabic, bulgarian, danish, dutch, greek, swedish, thailand, urdu;
}
