/*
 * Checks ExternalDatabaseHelper against the question database bundled in the assets. It copies the
 * database, reads a row count, closes the database, and then shows that a later createDataBase
 * call leaves an existing file alone.
 */
package com.quiz.hazmatquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.quiz.hazmatquiz.database.ExternalDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExternalDatabaseHelperTest {

    @Test
    public void copiesTheDatabaseOnFirstUseAndClosesAfterEachRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(context);
        helper.createDataBase();
        SQLiteDatabase database = helper.openDataBase();
        // The bundled study_guide table holds 20 rows.
        assertEquals(20, DatabaseUtils.queryNumEntries(database, "study_guide"));
        helper.close();
        // close() must close the very handle that openDataBase returned.
        assertFalse(database.isOpen());

        File copy = context.getDatabasePath("hazmat.db");
        // The file is overwritten with three known bytes. If createDataBase copied the assets
        // again, these bytes would be replaced.
        Files.write(copy.toPath(), new byte[] {1, 2, 3});
        helper.createDataBase();
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }
}
