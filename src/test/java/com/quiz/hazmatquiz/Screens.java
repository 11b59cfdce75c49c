package com.quiz.hazmatquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.quiz.hazmatquiz.database.ExternalDatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens as a user does: from its launcher, by taps on what they show. */
final class Screens {

    /** Starts the activity that the manifest names as the launcher. */
    static Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        return start(new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Builds the activity that the intent names, as Android would start it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view, then starts the activity that the tap asked for. */
    static <T extends Activity> T tap(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        return start(shadowOf(from).getNextStartedActivity());
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The option view of a question for the letter "a" to "d". */
    static TextView option(Activity activity, String letter) {
        int[] ids = {R.id.textOption1, R.id.textOption2, R.id.textOption3, R.id.textOption4};
        return activity.findViewById(ids["abcd".indexOf(letter)]);
    }

    /** The answer letter of the question with this text, read from the app's database. */
    static String answerOf(String table, String question) throws Exception {
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        SQLiteDatabase database = helper.openDataBase();
        try (Cursor cursor = database.rawQuery("select answer from " + table + " where question = ?", new String[] {question})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            helper.close();
        }
    }

    private Screens() {
    }
}
