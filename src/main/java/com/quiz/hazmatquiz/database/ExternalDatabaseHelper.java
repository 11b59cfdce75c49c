package com.quiz.hazmatquiz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives read access to the prebuilt question database, which ships in the app's assets and is
 * copied to the app's database path on first use.
 */
public class ExternalDatabaseHelper {

    private static final String DB_NAME = "hazmat.db";

    private final Context context;
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies the database from the assets unless it is already in the database path.
     */
    public void createDataBase() throws IOException {
        File databaseFile = context.getDatabasePath(DB_NAME);
        if (databaseFile.exists()) {
            return;
        }
        databaseFile.getParentFile().mkdirs();
        try (InputStream input = context.getAssets().open(DB_NAME);
             OutputStream output = new FileOutputStream(databaseFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A partial copy would pass the exists() check above on every later call.
            databaseFile.delete();
            throw e;
        }
    }

    public SQLiteDatabase openDataBase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    /**
     * Closes what openDataBase opened; the callers open it again for their next read.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
