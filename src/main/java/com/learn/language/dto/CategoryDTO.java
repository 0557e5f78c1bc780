package com.learn.language.dto;

import java.io.Serializable;

/**
 * A row of the cate table; passed to LessonFragment in its arguments.
 */
public class CategoryDTO extends BaseData implements Serializable {
    public int cateId;
    // One field a language, named as the database columns; read by name in AppUtils.getFieldValue.
    public String korean, english, japan, french, german, italian, indonesian, norwegian, persian, polish, romanian, russian, turkish, swahili, afrikaans, cantonese, czech, filipino, hungarian, hebrew, finnish, vietnamese, hindi, spanish, portuguese, chinese, arabic, bulgarian, danish, dutch, greek, swedish, thailand, urdu;
}
