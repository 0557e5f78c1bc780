/*
 * Wraps a bundled SQLite database of categories, subcategories, words, examples and
 * per-subcategory statistics, turning rows into DTOs and writing learning progress back. open()
 * must run first: it checks the running package name against a decoded string and only then
 * assigns the database handle that every query and update uses. Word and example rows go through
 * readDetail, which reads the shared columns and then calls fillLanguage for the app language, the
 * learner's chosen language and English, decrypting text with the cipher built in the constructor.
 * Failures are printed and swallowed, so callers get empty lists, empty strings or partly filled
 * objects instead of exceptions.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.CategoryDTO;
import com.learn.language.dto.DetailDTO;
import com.learn.language.dto.StaDTO;
import com.learn.language.dto.SubCategoryDTO;

import app.config.AppKeys;
import app.lesson.PackedStringDecoder;
import app.lesson.PrefsStore;
import app.lesson.TripleDesDecryptor;

import java.util.ArrayList;

public class WordDatabase {

    /**
     * Stays null until open() passes the package check. Every query and update below calls it
     * without a null check, so they need a successful open() first. Otherwise the resulting
     * NullPointerException is not an SQLException and escapes the catch blocks in the query
     * methods.
     */
    private SQLiteDatabase database;
    private final DatabaseHelper helper;
    private final Context context;
    /**
     * Obtained once in the constructor. readDetail asks it through getLangueList() for the
     * learner's chosen language column on every row it reads.
     */
    private PrefsStore languageSettings;
    /**
     * Built once from the decoded key string and shared by every decrypting call in fillLanguage.
     * If setup in the constructor fails, this stays null, so each decrypt then throws inside
     * readDetail's catch and leaves that DTO partly filled.
     */
    private TripleDesDecryptor cipher;

    /**
     * The helper is created outside the try, so it exists even when the settings or cipher setup
     * below fails. Those failures are only printed.
     */
    public WordDatabase(Context ctx) {
        this.context = ctx;
        helper = new DatabaseHelper(ctx);

        try {
            languageSettings = PrefsStore.getInstance(ctx);

            // The four longs are turned into a string by PackedStringDecoder. That string is held
            // only in the local below and passed straight to the decryptor.
            PackedStringDecoder decoder = new PackedStringDecoder(
                    new long[]{-9097456487593171800L, 8705991675029356366L, -4401284720398639570L, 2232586488302765566L}
            );
            String pw = decoder.toString();
            cipher = new TripleDesDecryptor(pw);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the running application's package name equals the string decoded from
     * AppKeys.packedName. open() leaves the database unset when this is false.
     */
    private boolean isValidPackage() {

        String str = new PackedStringDecoder(AppKeys.packedName).toString();

        String packageName = context.getPackageName();
        if (!packageName.equals(str)) {
            return false;
        }

        return true;
    }

    /**
     * Word rows use the "korean" layout, which has cateId and subId columns and, for some
     * languages, an extra column with a "1" suffix.
     */
    private DetailDTO readKorean(Cursor cursor) {

        return readDetail(cursor, "korean");
    }

    /**
     * Builds one word or example from the current cursor row. The table argument selects the
     * layout: "korean" reads cateId and subId, and any other value stores the wordId column in
     * subId. On any error the exception is printed and the fields read so far are returned, never
     * null.
     */
    private DetailDTO readDetail(Cursor cursor, String table) {

        // A fresh DTO per row, so fields that throw partway keep whatever defaults DetailDTO
        // declares.
        DetailDTO detailDTO = new DetailDTO();

        try {

            if ("korean".equals(table)) {

                detailDTO.cateId = cursor.getInt(cursor.getColumnIndexOrThrow("cateId"));
                detailDTO.subId = cursor.getInt(cursor.getColumnIndexOrThrow("subId"));
            } else {

                detailDTO.subId = cursor.getInt(cursor.getColumnIndexOrThrow("wordId"));
            }

            // These columns exist in both layouts and are copied as stored, without decryption.
            // favorite is what setFavorite writes, and is_read is what setRead writes.
            detailDTO.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            detailDTO.pinyin = cursor.getString(cursor.getColumnIndexOrThrow("pinyin"));
            detailDTO.audio = cursor.getString(cursor.getColumnIndexOrThrow("audio"));
            detailDTO.favorite = cursor.getInt(cursor.getColumnIndexOrThrow("favorite"));
            detailDTO.isRead = cursor.getInt(cursor.getColumnIndexOrThrow("is_read"));

            // The app's own language, taken from R.string.lang, is read first with decrypt true,
            // so that column is always decrypted whatever its name.
            fillLanguage(detailDTO, cursor, context.getString(R.string.lang), true, table);

            // Reads the learner's chosen language second, but only if it differs from the app
            // language, so the same column is not read twice. It is passed with decrypt false, so
            // it is read as plain text unless it is one of the five languages fillLanguage always
            // decrypts.
            if (!context.getString(R.string.lang).equals(languageSettings.getLangueList())) {
                fillLanguage(detailDTO, cursor, languageSettings.getLangueList(), false, table);
            }
            // English is read last and always decrypted, unless it is already the app language
            // read above. If the learner chose English, the same decrypted value is stored a
            // second time.
            if (!"english".equals(context.getString(R.string.lang))) {
                fillLanguage(detailDTO, cursor, "english", true, table);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailDTO;
    }

    /**
     * Example rows use the "example" layout, where wordId holds the id of the owning word.
     * readDetail stores it in subId and does not set cateId.
     */
    private DetailDTO readExample(Cursor cursor) {

        return readDetail(cursor, "example");
    }

    /**
     * Copies cateId and every language name column of one cate row as stored, with no decryption.
     * If a column is missing, the fields after it stay unset and the partly filled object is still
     * returned.
     */
    private CategoryDTO readCategory(Cursor cursor) {

        CategoryDTO info = new CategoryDTO();

        try {

            info.cateId = cursor.getInt(cursor.getColumnIndexOrThrow("cateId"));
            info.korean = cursor.getString(cursor.getColumnIndexOrThrow("korean"));
            info.english = cursor.getString(cursor.getColumnIndexOrThrow("english"));
            info.japan = cursor.getString(cursor.getColumnIndexOrThrow("japan"));
            info.french = cursor.getString(cursor.getColumnIndexOrThrow("french"));
            info.german = cursor.getString(cursor.getColumnIndexOrThrow("german"));
            info.italian = cursor.getString(cursor.getColumnIndexOrThrow("italian"));
            info.indonesian = cursor.getString(cursor.getColumnIndexOrThrow("indonesian"));
            info.norwegian = cursor.getString(cursor.getColumnIndexOrThrow("norwegian"));
            info.persian = cursor.getString(cursor.getColumnIndexOrThrow("persian"));
            info.polish = cursor.getString(cursor.getColumnIndexOrThrow("polish"));
            info.romanian = cursor.getString(cursor.getColumnIndexOrThrow("romanian"));
            info.russian = cursor.getString(cursor.getColumnIndexOrThrow("russian"));
            info.turkish = cursor.getString(cursor.getColumnIndexOrThrow("turkish"));
            info.swahili = cursor.getString(cursor.getColumnIndexOrThrow("swahili"));
            info.afrikaans = cursor.getString(cursor.getColumnIndexOrThrow("afrikaans"));
            info.cantonese = cursor.getString(cursor.getColumnIndexOrThrow("cantonese"));
            info.czech = cursor.getString(cursor.getColumnIndexOrThrow("czech"));
            info.filipino = cursor.getString(cursor.getColumnIndexOrThrow("filipino"));
            info.hungarian = cursor.getString(cursor.getColumnIndexOrThrow("hungarian"));
            info.hebrew = cursor.getString(cursor.getColumnIndexOrThrow("hebrew"));
            info.finnish = cursor.getString(cursor.getColumnIndexOrThrow("finnish"));
            info.vietnamese = cursor.getString(cursor.getColumnIndexOrThrow("vietnamese"));
            info.hindi = cursor.getString(cursor.getColumnIndexOrThrow("hindi"));
            info.spanish = cursor.getString(cursor.getColumnIndexOrThrow("spanish"));
            info.portuguese = cursor.getString(cursor.getColumnIndexOrThrow("portuguese"));
            info.chinese = cursor.getString(cursor.getColumnIndexOrThrow("chinese"));
            info.arabic = cursor.getString(cursor.getColumnIndexOrThrow("arabic"));
            info.bulgarian = cursor.getString(cursor.getColumnIndexOrThrow("bulgarian"));
            info.danish = cursor.getString(cursor.getColumnIndexOrThrow("danish"));
            info.dutch = cursor.getString(cursor.getColumnIndexOrThrow("dutch"));
            info.greek = cursor.getString(cursor.getColumnIndexOrThrow("greek"));
            info.swedish = cursor.getString(cursor.getColumnIndexOrThrow("swedish"));
            info.thailand = cursor.getString(cursor.getColumnIndexOrThrow("thailand"));
            info.urdu = cursor.getString(cursor.getColumnIndexOrThrow("urdu"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    // Falls back to the English column when the requested one is missing
    private String getCateName(int cateId, String field_name) {

        String tempTitle = "";
        Cursor cursor = null;
        try {

            // A cateId of -1 drops the filter, so the name comes from whichever row the query
            // returns first.
            String sql = "SELECT * FROM cate";
            if (cateId != -1)
                sql = sql + " where cateId=" + cateId;
            cursor = database.rawQuery(sql, null);
            // With no matching row the method returns the initial empty string.
            if (cursor.moveToFirst()) {

                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column
                    // name, which the broad catch turns into the English lookup.
                    tempTitle = cursor.getString(cursor.getColumnIndexOrThrow(field_name));
                } catch (Exception e) {
                    try {
                        tempTitle = cursor.getString(cursor.getColumnIndexOrThrow("english"));
                    } catch (SQLException e1) {
                        e1.printStackTrace();
                        return tempTitle;
                    }
                }
            }

            try {
                cursor.close();
            } catch (SQLException e) {
                e.printStackTrace();
                return tempTitle;
            }

        } catch (SQLException e) {
            e.printStackTrace();
            return tempTitle;
        }

        return tempTitle;
    }

    /**
     * Reads one language column into the matching DTO field. Decryption is skipped only when
     * decrypt is false and the language is not korean, japan, french, german or english. Those
     * five are always decrypted, and every language is decrypted when decrypt is true. A language
     * name with no case here is read but not stored.
     */
    private void fillLanguage(DetailDTO detailDTO, Cursor cursor, String langue, boolean decrypt, String table) {

        String value;
        if (!decrypt && !"korean".equals(langue) && !"japan".equals(langue) && !"french".equals(langue) && !"german".equals(langue) && !"english".equals(langue)) {

            // Plain path: the column text is returned exactly as stored, including null.
            value = cursor.getString(cursor.getColumnIndexOrThrow(langue));
        } else {

            // The raw column text goes straight to cipher.decrypt. Any exception from the lookup
            // or from decrypt propagates to readDetail's catch and stops the remaining language
            // reads for that row.
            value = cipher.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(langue)));
        }
        switch (langue) {
            case "korean":

                detailDTO.korean = value;
                break;
            case "english":

                detailDTO.english = value;
                break;
            case "japan":

                detailDTO.japan = value;
                break;
            case "german":

                detailDTO.german = value;
                break;
            case "french":

                detailDTO.french = value;
                break;
            case "italian":

                detailDTO.italian = value;
                // For word rows only, nine languages also copy a second column named with a "1"
                // suffix, here "italian1". It is copied as stored and never decrypted. Example
                // rows skip this read.
                if ("korean".equals(table))
                    detailDTO.italian1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
            case "indonesian":

                detailDTO.indonesian = value;
                break;
            case "norwegian":

                detailDTO.norwegian = value;
                if ("korean".equals(table))
                    detailDTO.norwegian1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
            case "portuguese":

                detailDTO.portuguese = value;
                if ("korean".equals(table))
                    detailDTO.portuguese1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
            case "russian":

                detailDTO.russian = value;
                break;
            case "romanian":

                detailDTO.romanian = value;
                if ("korean".equals(table))
                    detailDTO.romanian1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
            case "spanish":

                detailDTO.spanish = value;
                break;
            case "swahili":

                detailDTO.swahili = value;
                break;
            case "turkish":

                detailDTO.turkish = value;
                if ("korean".equals(table))
                    detailDTO.turkish1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
            case "persian":

                detailDTO.persian = value;
                break;
            case "afrikaans":

                detailDTO.afrikaans = value;
                break;
            case "cantonese":

                detailDTO.cantonese = value;
                break;
            case "czech":

                detailDTO.czech = value;
                break;
            case "filipino":

                detailDTO.filipino = value;
                break;
            case "hebrew":

                detailDTO.hebrew = value;
                break;
            case "hungarian":

                detailDTO.hungarian = value;
                if ("korean".equals(table))
                    detailDTO.hungarian1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
            case "finnish":

                detailDTO.finnish = value;
                if ("korean".equals(table))
                    detailDTO.finnish1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
            case "vietnamese":

                detailDTO.vietnamese = value;
                if ("korean".equals(table))
                    detailDTO.vietnamese1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
            case "hindi":

                detailDTO.hindi = value;
                break;
            case "chinese":

                detailDTO.chinese = value;
                break;
            case "arabic":

                detailDTO.arabic = value;
                break;
            case "bulgarian":

                detailDTO.bulgarian = value;
                break;
            case "danish":

                detailDTO.danish = value;
                break;
            case "dutch":

                detailDTO.dutch = value;
                break;
            case "greek":

                detailDTO.greek = value;
                break;
            case "swedish":

                detailDTO.swedish = value;
                break;
            case "thailand":

                detailDTO.thailand = value;
                break;
            case "urdu":

                detailDTO.urdu = value;
                break;
            case "polish":

                detailDTO.polish = value;
                if ("korean".equals(table))
                    detailDTO.polish1 = cursor.getString(cursor.getColumnIndexOrThrow(langue + "1"));
                break;
        }
    }

    /**
     * Delegates to the helper and leaves the database field as it is.
     */
    public void close() {

        if (helper != null)
            helper.close();

    }

    /**
     * Runs the helper's checkDatabase without touching the database field. An SQLException is
     * printed and ignored.
     */
    public void resetHelper() {

        try {
            helper.checkDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every cate row in whatever order SQLite yields, since the query has no ORDER BY. An
     * empty table gives an empty list.
     */
    public ArrayList<CategoryDTO> getAllCategories() {

        ArrayList<CategoryDTO> categoryList = new ArrayList<>();

        try {
            String sql = "SELECT * FROM cate";
            Cursor cursor = database.rawQuery(sql, null);

            // moveToFirst is false for an empty result, which skips the loop. The do-while reads
            // the current row before advancing, so the first row is not lost.
            if (cursor.moveToFirst()) {
                do {

                    CategoryDTO info = readCategory(cursor);
                    categoryList.add(info);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return categoryList;
    }

    /**
     * Returns word rows for one subcategory and never returns null.
     */
    public ArrayList<DetailDTO> getDetailsBySubId(int subId) {

        ArrayList<DetailDTO> Details = new ArrayList<>();

        try {
            String sql = "SELECT * FROM korean";
            // A subId of -1 drops the WHERE clause and returns every word. Any other value is
            // appended as a number.
            if (subId != -1)
                sql = sql + " where subId=" + subId;
            Cursor cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {

                    DetailDTO detail = readKorean(cursor);
                    Details.add(detail);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return Details;
    }

    /**
     * arrSubId is inserted as-is into an IN list, so it must already be a comma-separated list of
     * numeric ids such as "3,7,12".
     */
    public ArrayList<DetailDTO> getDetailsBySubIds(String arrSubId) {

        ArrayList<DetailDTO> Details = new ArrayList<>();

        try {
            String sql = "SELECT * FROM korean  where subId in (" + arrSubId + ")";
            Cursor cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {

                    DetailDTO detail = readKorean(cursor);
                    Details.add(detail);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return Details;
    }

    /**
     * Takes the same list format as getDetailsBySubIds, matched against example.wordId. Each row
     * is read with the example layout.
     */
    public ArrayList<DetailDTO> getExamplesByWordIds(String arrWordId) {

        ArrayList<DetailDTO> Examples = new ArrayList<>();

        try {
            String sql = "SELECT * FROM example where wordId in (" + arrWordId + ")";
            Cursor cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {

                    DetailDTO example = readExample(cursor);
                    Examples.add(example);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return Examples;
    }

    public ArrayList<DetailDTO> getExamplesBySubIds(String arrSubId) {

        ArrayList<DetailDTO> Examples = new ArrayList<>();

        try {
            // The subquery collects the ids of words in the listed subcategories, and the join on
            // korean.id = example.wordId pairs each example with its word. Selecting example.*
            // keeps only the example columns, which is the layout readExample expects.
            String sql = "select example.* from korean inner join example on korean.id = example.wordId where example.wordId in (select korean.id from korean where korean.subId in (" + arrSubId + "))";
            Cursor cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {

                    DetailDTO example = readExample(cursor);
                    Examples.add(example);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return Examples;
    }

    /**
     * Only rows whose favorite equals exactly 1 are returned. setFavorite can write any integer,
     * and other values are not listed here.
     */
    public ArrayList<DetailDTO> getFavorites() {

        ArrayList<DetailDTO> Favorites = new ArrayList<>();

        try {
            String sql = "SELECT * FROM korean where favorite=1";
            Cursor cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {

                    DetailDTO detail = readKorean(cursor);
                    Favorites.add(detail);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return Favorites;
    }

    /**
     * Returns a list with one combined StaDTO, or an empty list when the join yields no rows.
     */
    public ArrayList<StaDTO> getStatisticsSummary() {

        ArrayList<StaDTO> statistics = new ArrayList<>();

        try {
            // Statistic rows are joined to subCate to learn their category and then summed per
            // category. The loop below folds those per-category rows into one total.
            String sql = "SELECT SUM(listening) as listening, SUM(speaking) as speaking, SUM(reading) as reading, SUM(writing) as writing, SUM(mistake) as mistake, SUM(percent) as percent, SUM(total) as total, cateId from statistic INNER JOIN subCate ON statistic.subId = subCate.subId GROUP BY cateId";
            Cursor cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {

                // Running totals across all category rows.
                int listening = 0, speaking = 0, reading = 0, writing = 0, mistake = 0, percent = 0;

                do {

                    listening += cursor.getInt(cursor.getColumnIndexOrThrow("listening"));
                    speaking += cursor.getInt(cursor.getColumnIndexOrThrow("speaking"));
                    reading += cursor.getInt(cursor.getColumnIndexOrThrow("reading"));
                    writing += cursor.getInt(cursor.getColumnIndexOrThrow("writing"));
                    mistake += cursor.getInt(cursor.getColumnIndexOrThrow("mistake"));

                    // percent counts categories whose summed percent equals their summed total.
                    // For example, categories with sums (percent 10, total 10) and (percent 4,
                    // total 10) add 1.
                    if(cursor.getInt(cursor.getColumnIndexOrThrow("percent"))==cursor.getInt(cursor.getColumnIndexOrThrow("total")))
                        percent++;
                    
                } while (cursor.moveToNext());
                
                // The DTO's percent here holds that count of categories, while the other fields
                // hold sums over all categories.
                StaDTO statistic = new StaDTO();
                statistic.listening = listening;
                statistic.speaking = speaking;
                statistic.reading = reading;
                statistic.writing = writing;
                statistic.mistake = mistake;
                statistic.percent = percent;
                statistics.add(statistic);
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return statistics;
    }

    /**
     * With arrSubId null, returns one StaDTO per statistic row of subId. Otherwise subId is
     * ignored and the listed subcategories are summed.
     */
    public ArrayList<StaDTO> getStatistics(int subId, String arrSubId) {

        ArrayList<StaDTO> statistics = new ArrayList<>();

        try {
            String sql = "SELECT * FROM statistic WHERE subId = " + subId;
            // An aggregate without GROUP BY always yields exactly one row, so this branch returns
            // a single-element list even when no subId matches.
            if(arrSubId != null) {
                sql = "SELECT SUM(listening) as listening, SUM(speaking) as speaking, SUM(reading) as reading,SUM(writing) as writing, SUM(mistake) as mistake FROM statistic WHERE subId in ("+arrSubId+")";
            }
            Cursor cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {

                    StaDTO statistic = new StaDTO();
                    statistic.listening = cursor.getInt(cursor.getColumnIndexOrThrow("listening"));
                    statistic.speaking = cursor.getInt(cursor.getColumnIndexOrThrow("speaking"));
                    statistic.reading = cursor.getInt(cursor.getColumnIndexOrThrow("reading"));
                    statistic.writing = cursor.getInt(cursor.getColumnIndexOrThrow("writing"));
                    statistic.mistake = cursor.getInt(cursor.getColumnIndexOrThrow("mistake"));
                    statistics.add(statistic);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return statistics;
    }

    /**
     * Returns the subcategories of one category, with names copied as stored and not decrypted.
     */
    public ArrayList<SubCategoryDTO> getSubCategories(int cateId) {

        ArrayList<SubCategoryDTO> categories = new ArrayList<>();

        try {
            String sql = "SELECT * FROM subCate WHERE cateId = " + cateId;
            Cursor cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {

                    SubCategoryDTO category = new SubCategoryDTO();
                    category.cateId = cursor.getInt(cursor.getColumnIndexOrThrow("cateId"));
                    category.subId = cursor.getInt(cursor.getColumnIndexOrThrow("subId"));
                    category.korean = cursor.getString(cursor.getColumnIndexOrThrow("korean"));
                    category.english = cursor.getString(cursor.getColumnIndexOrThrow("english"));
                    category.japan = cursor.getString(cursor.getColumnIndexOrThrow("japan"));
                    category.french = cursor.getString(cursor.getColumnIndexOrThrow("french"));
                    category.german = cursor.getString(cursor.getColumnIndexOrThrow("german"));
                    category.italian = cursor.getString(cursor.getColumnIndexOrThrow("italian"));
                    category.indonesian = cursor.getString(cursor.getColumnIndexOrThrow("indonesian"));
                    category.norwegian = cursor.getString(cursor.getColumnIndexOrThrow("norwegian"));
                    category.persian = cursor.getString(cursor.getColumnIndexOrThrow("persian"));
                    category.polish = cursor.getString(cursor.getColumnIndexOrThrow("polish"));
                    category.romanian = cursor.getString(cursor.getColumnIndexOrThrow("romanian"));
                    category.russian = cursor.getString(cursor.getColumnIndexOrThrow("russian"));
                    category.turkish = cursor.getString(cursor.getColumnIndexOrThrow("turkish"));
                    category.swahili = cursor.getString(cursor.getColumnIndexOrThrow("swahili"));
                    category.afrikaans = cursor.getString(cursor.getColumnIndexOrThrow("afrikaans"));
                    category.cantonese = cursor.getString(cursor.getColumnIndexOrThrow("cantonese"));
                    category.czech = cursor.getString(cursor.getColumnIndexOrThrow("czech"));
                    category.filipino = cursor.getString(cursor.getColumnIndexOrThrow("filipino"));
                    category.hungarian = cursor.getString(cursor.getColumnIndexOrThrow("hungarian"));
                    category.hebrew = cursor.getString(cursor.getColumnIndexOrThrow("hebrew"));
                    category.finnish = cursor.getString(cursor.getColumnIndexOrThrow("finnish"));
                    category.vietnamese = cursor.getString(cursor.getColumnIndexOrThrow("vietnamese"));
                    category.hindi = cursor.getString(cursor.getColumnIndexOrThrow("hindi"));
                    category.spanish = cursor.getString(cursor.getColumnIndexOrThrow("spanish"));
                    category.portuguese = cursor.getString(cursor.getColumnIndexOrThrow("portuguese"));
                    category.chinese = cursor.getString(cursor.getColumnIndexOrThrow("chinese"));
                    category.arabic = cursor.getString(cursor.getColumnIndexOrThrow("arabic"));
                    category.bulgarian = cursor.getString(cursor.getColumnIndexOrThrow("bulgarian"));
                    category.danish = cursor.getString(cursor.getColumnIndexOrThrow("danish"));
                    category.dutch = cursor.getString(cursor.getColumnIndexOrThrow("dutch"));
                    category.greek = cursor.getString(cursor.getColumnIndexOrThrow("greek"));
                    category.swedish = cursor.getString(cursor.getColumnIndexOrThrow("swedish"));
                    category.thailand = cursor.getString(cursor.getColumnIndexOrThrow("thailand"));
                    category.urdu = cursor.getString(cursor.getColumnIndexOrThrow("urdu"));
                    // percent is the column updatePercent adds scores to, and total is read
                    // alongside it.
                    category.percent = cursor.getInt(cursor.getColumnIndexOrThrow("percent"));
                    category.total = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
                    categories.add(category);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return categories;
    }

    // Builds "category - subcategory", falling back to the English column when the requested one is missing
    public String getSubCateName(int subId, String field_name) {

        // Stays empty when no row matches, and each successful step below appends to it.
        String tempTitle = "";
        Cursor cursor = null;
        try {

            String sql = "SELECT * FROM subCate";
            // A subId of -1 drops the filter, so the first returned row is used.
            if (subId != -1)
                sql = sql + " where subId=" + subId;
            cursor = database.rawQuery(sql, null);
            if (cursor.moveToFirst()) {

                try {

                    // The category name is looked up with the same column name and followed by " -
                    // ". If that lookup throws, the title is only the subcategory name. For
                    // example, category "Food" and subcategory "Fruit" give "Food - Fruit".
                    tempTitle = getCateName(cursor.getInt(cursor.getColumnIndexOrThrow("cateId")), field_name) + " - ";
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // An unknown column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException, which falls through to the English column.
                    tempTitle = tempTitle + cursor.getString(cursor.getColumnIndexOrThrow(field_name));
                } catch (Exception e) {
                    try {
                        tempTitle = tempTitle + cursor.getString(cursor.getColumnIndexOrThrow("english"));
                    } catch (SQLException e1) {
                        e1.printStackTrace();
                        return tempTitle;
                    }
                }
            }

            try {
                cursor.close();
            } catch (SQLException e) {
                e.printStackTrace();
                return tempTitle;
            }

        } catch (SQLException e) {
            e.printStackTrace();
            return tempTitle;
        }

        return tempTitle;
    }

    /**
     * Order matters here. The package check runs first, then helper.openDatabase(), then the
     * helper is closed before getReadableDatabase() assigns the handle that every query uses. On a
     * package mismatch it returns with the database still unset.
     */
    public void open() {

        try {

            if (!isValidPackage())
                return;

            // Any SQLException from these three calls is printed and leaves database unchanged.
            helper.openDatabase();
            helper.close();
            database = helper.getReadableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes favorite for the word whose id is wordId. getFavorites lists only rows set to 1.
     */
    public void setFavorite(int favorite, int wordId) {

        String updateQuery = "UPDATE korean SET favorite=" + favorite +
                " WHERE id=" + wordId;

        try {
            database.execSQL(updateQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds score to subCate.percent. For type "example", wordId is a word id whose subId is looked
     * up first. For any other type, wordId is used directly as the subId. For example, a stored
     * percent of 4 and a score of 1 write 5.
     */
    public void updatePercent(String type, int score, int wordId) {

        try {

            int subId = wordId;
            // If no word has this id, subId keeps the value of wordId.
            if ("example".equals(type)) {

                String sql = "SELECT subId from korean WHERE id = " + wordId;
                Cursor cursor = database.rawQuery(sql, null);
                if (cursor.moveToFirst()) {
                    subId = cursor.getInt(cursor.getColumnIndexOrThrow("subId"));
                }

                cursor.close();
            }
            String sql = "SELECT percent from subCate WHERE subId = " + subId;
            Cursor cursor = database.rawQuery(sql, null);
            // With no subCate row for this subId nothing is written.
            if (cursor.moveToFirst()) {
                int percent = cursor.getInt(cursor.getColumnIndexOrThrow("percent"));

                String updateQuery = "UPDATE subCate SET percent=" + (percent + score) +
                        " WHERE subId=" + subId;
                database.execSQL(updateQuery);
            }

            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type is inserted as the table name. readDetail reads is_read from both the "korean" and
     * "example" layouts.
     */
    public void setRead(int is_read, int wordId, String type) {

        String updateQuery = "UPDATE " + type + " SET is_read=" + is_read +
                " WHERE id = " + wordId;
        
        try {
            database.execSQL(updateQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * field names a statistic column whose value is replaced, not added to. For example,
     * ("reading", 5, 3, -1) becomes "UPDATE statistic SET reading = 5 WHERE subId = 3".
     */
    public void updateStatistic(String field, int value, int subId, int mistake) {

        String updateQuery = "UPDATE statistic SET ";

        // A mistake of -1 leaves that column unchanged. Any other value overwrites it in the same
        // statement.
        if (mistake != -1)
            updateQuery = updateQuery + "mistake = " + mistake + ", ";

        // field is inserted as a column name, so it must match a statistic column exactly or the
        // statement fails and the failure is printed.
        updateQuery = updateQuery + field + " = " + value + " WHERE subId = " + subId;

        try {
            database.execSQL(updateQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
