/*
 * Builds the letter list for the alphabet screen from two fixed tables, one of vowels and one of
 * consonants. getHangulList picks the tables by type and copies each row, in table order, into a
 * new HangulDTO, so table order is the order the letters show in.
 */
package app.data;

import com.learn.language.dto.HangulDTO;

import java.util.ArrayList;

/**
 * The Devanagari alphabet of the alphabet screen: each letter with its romanisation (IAST) and
 * the name of its raw sound.
 */
public class HangulProvider {

    /**
     * Each row is letter, romanisation, sound name; addLetters reads them by these positions, so a
     * new row must keep that order. There are 13 vowels.
     */
    private static final String[][] VOWELS = {
            {"अ", "a", "letter_a"}, {"आ", "ā", "letter_aa"}, {"इ", "i", "letter_i"},
            {"ई", "ī", "letter_ii"}, {"उ", "u", "letter_u"}, {"ऊ", "ū", "letter_uu"},
            {"ऋ", "ṛ", "letter_ri"}, {"ए", "e", "letter_e"}, {"ऐ", "ai", "letter_ai"},
            {"ओ", "o", "letter_o"}, {"औ", "au", "letter_au"}, {"अं", "aṃ", "letter_am"},
            {"अः", "aḥ", "letter_ah"}
    };

    /**
     * 36 rows: 33 single consonants, then the three conjuncts.
     */
    private static final String[][] CONSONANTS = {
            {"क", "ka", "letter_ka"}, {"ख", "kha", "letter_kha"}, {"ग", "ga", "letter_ga"},
            {"घ", "gha", "letter_gha"}, {"ङ", "ṅa", "letter_nga"}, {"च", "ca", "letter_ca"},
            {"छ", "cha", "letter_cha"}, {"ज", "ja", "letter_ja"}, {"झ", "jha", "letter_jha"},
            {"ञ", "ña", "letter_nya"}, {"ट", "ṭa", "letter_tta"}, {"ठ", "ṭha", "letter_ttha"},
            {"ड", "ḍa", "letter_dda"}, {"ढ", "ḍha", "letter_ddha"}, {"ण", "ṇa", "letter_nna"},
            {"त", "ta", "letter_ta"}, {"थ", "tha", "letter_tha"}, {"द", "da", "letter_da"},
            {"ध", "dha", "letter_dha"}, {"न", "na", "letter_na"}, {"प", "pa", "letter_pa"},
            {"फ", "pha", "letter_pha"}, {"ब", "ba", "letter_ba"}, {"भ", "bha", "letter_bha"},
            {"म", "ma", "letter_ma"}, {"य", "ya", "letter_ya"}, {"र", "ra", "letter_ra"},
            {"ल", "la", "letter_la"}, {"व", "va", "letter_va"}, {"श", "śa", "letter_sha"},
            {"ष", "ṣa", "letter_ssa"}, {"स", "sa", "letter_sa"}, {"ह", "ha", "letter_ha"},
            {"क्ष", "kṣa", "letter_ksha"}, {"त्र", "tra", "letter_tra"}, {"ज्ञ", "jña", "letter_gya"}
    };

    /**
     * Type 1 gives the vowels, type 2 the consonants, and any other type (0, the list the
     * alphabet grid shows) the whole alphabet, vowels first.
     */
    public ArrayList<HangulDTO> getHangulList(int type) {
        // A new list on each call, so callers may change it without touching the tables.
        ArrayList<HangulDTO> list = new ArrayList<>();
        // Type 0 passes both tests: 13 vowels then 36 consonants, 49 letters in all.
        if (type != 2)
            addLetters(list, VOWELS);
        if (type != 1)
            addLetters(list, CONSONANTS);
        return list;
    }

    private static void addLetters(ArrayList<HangulDTO> list, String[][] letters) {
        for (String[] letter : letters) {
            HangulDTO dto = new HangulDTO();
            // The DTO's korean field holds the Devanagari letter, english its romanisation and
            // audio its sound name.
            dto.korean = letter[0];
            dto.english = letter[1];
            dto.audio = letter[2];
            list.add(dto);
        }
    }
}
