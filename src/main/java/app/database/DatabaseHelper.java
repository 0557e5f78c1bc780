/*
 * Installs a prebuilt SQLite file from the app's assets into the databases directory and then
 * opens that file directly. The installed copy's version is tracked in PrefsStore rather than by
 * SQLiteOpenHelper. Because of that, checkDatabase must run before openDatabase, so that a stale
 * copy is deleted and a fresh one copied in first.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.lesson.PrefsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 17;
    private static final String DATABASE_NAME = "learnhindi.sqlite";

    private final String databasePath;
    private SQLiteDatabase database;
    private final Context context;
    private final PrefsStore prefs;

    DatabaseHelper(Context context) {
        // The helper's own version stays 1 and onCreate and onUpgrade do nothing; versioning is
        // done with DATABASE_VERSION and a fresh copy instead.
        super(context, DATABASE_NAME, null, 1);
        databasePath = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
        this.prefs = PrefsStore.getInstance(context);
    }

    private boolean databaseExists() {
        return new File(databasePath + DATABASE_NAME).exists();
    }

    private void copyDatabase() throws IOException {
        InputStream mInput = context.getAssets().open("learnhindi.sqlite");
        String outFileName = databasePath + "learnhindi.sqlite";
        OutputStream mOutput = new FileOutputStream(outFileName);

        try {
            byte[] mBuffer = new byte[1024];
            int mLength;
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
        } finally {
            // Closed on a failed copy too, e.g. when the disk is full.
            mOutput.close();
            mInput.close();
        }
        // The version is saved only after a full copy. If copying throws, the stored version stays
        // old, so the next checkDatabase deletes the partial file and copies again.
        prefs.setDbVersion(DATABASE_VERSION);
    }

    @Override
    public synchronized void close() {
        if (database != null) database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    void checkDatabase() {
        // Example: a stored version of 16, or the default 1 when none was saved, differs from 17,
        // so the existing file is deleted and then recopied below.
        if (databaseExists() && DATABASE_VERSION != prefs.getDbVersion()) {
            if (!context.getDatabasePath(DATABASE_NAME).delete())
                Log.w("DataBaseHelper", "Unable to update database");
        }

        if (!databaseExists()) {

            // Opening and closing through the helper creates the databases directory, which the
            // FileOutputStream in copyDatabase needs before it can write there.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabase();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void openDatabase() {
        // The two flags are separate bits, so adding them gives the same value as OR-ing them.
        database = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null, (SQLiteDatabase.OPEN_READWRITE + SQLiteDatabase.CREATE_IF_NECESSARY));
    }
}
