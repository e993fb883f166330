/*
 * Ships a prebuilt SQLite question bank as an asset, copies it into the app's database location on
 * first run, and serves question rows as Test objects. The constructor sets the static DB_PATH and
 * copies the file if it is missing. openDataBase must then run, because it sets the static db that
 * every query method reads. The query methods all use the same ten-column projection, in the order
 * the Test constructor expects. Some methods close the shared db when they finish. After that,
 * openDataBase has to be called again before the next query.
 */
package france.codedelaroute.permis.com.permisfrance.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class DataHelper extends SQLiteOpenHelper {
    private final Context context;
    private static String TAG = "DataBaseHelper"; // Tag just for the LogCat window
    /**
     * On API 17 and later this is the full database file path. Below that it is the databases
     * directory, and each use appends DB_NAME to it.
     */
    private static String DB_PATH ;
    private static final String DB_NAME = "frnewdriver.sql";
    public static final int DB_VERSION = 1;
    /**
     * This static connection is shared by every instance. openDataBase assigns it, and
     * getAllQuestion, moreTest and close close it.
     */
    public static   SQLiteDatabase db;
    String myPath;


    public DataHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            DB_PATH =  (context.getDatabasePath(DB_NAME)).getAbsolutePath();
            System.out.println("======+"+ DB_PATH);
        }else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }

        // When the file is missing, getReadableDatabase first creates an empty database and its
        // directory. The helper is closed, and then the asset bytes overwrite that file.
        if (!checkDataBase()) {
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException e) {
                // A failed copy becomes an Error, so construction cannot finish without a database
                // file.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    private boolean checkDataBase() {
        File dbFile = null;
        // This builds the same path as copyDataBase and openDataBase, so all three agree on where
        // the file lives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            dbFile = new File(DB_PATH);
        else
            dbFile = new File(DB_PATH + DB_NAME);

        Log.v("dbFile", dbFile + "   " + dbFile.exists());
        return dbFile.exists();
    }

    private void copyDataBase() throws IOException {
        // Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            outFileName = DB_PATH;
        else
            outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];

        int length;
        // read returns -1 at the end of the stream, and the loop stops on any value that is zero
        // or below. For example, a 2500-byte asset is written in chunks of 1024, 1024 and 452
        // bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }
    public boolean openDataBase() throws SQLException  {
        String mPath = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            mPath  = DB_PATH;
        else
            mPath = DB_PATH + DB_NAME;
        // The database is opened read-only, so the query methods can read but not modify it.
        db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
        db.disableWriteAheadLogging();
        return db != null;
    }
    @Override
    public synchronized void close() {
        if (db != null)
            db.close();
        super.close();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // When the version is raised, the bundled asset is copied over the existing file. An
        // IOException is only printed.
        if (newVersion > oldVersion) {
                try {
                    this.copyDataBase();
                } catch (IOException e) {
                    e.printStackTrace();
            }
        }
    }


    /**
     * Picks 40 distinct random numbers in [0,1000) and uses only the first 27 as positions in the
     * full getAllC list. It returns the image field of those rows.
     */
    public ArrayList<String> getid () {
        ArrayList<String> liste = new ArrayList<>();
        ArrayList<Integer> liste2 = new ArrayList<>();
        ArrayList<Test> alldata =getAllC();
        Random rand = new Random();
        // The contains check rejects repeats, so the loop keeps drawing until it has 40 distinct
        // values.
        while (liste2.size() != 40) {
            int i = rand.nextInt(1000);
            if (liste2.contains(i) == false) {
                liste2.add(i);
            }
        }
        for ( int i =0 ; i<27 ; i++){
            liste.add(alldata.get(liste2.get(i)).getIDimg());
        }
        return liste;
    }

    /**
     * Uses the same 40 distinct random positions in [0,1000) as getid, but returns all 40 matching
     * Test rows in the order they were drawn.
     */
    public ArrayList<Test> getAllQuestionAleatoire () {
        ArrayList<Test> test = new ArrayList<>();
        ArrayList<Integer> liste2 = new ArrayList<>();
        ArrayList<Test> alldata =getAllC();
        Random rand = new Random();
        while (liste2.size() != 40) {
            int i = rand.nextInt(1000);
            if (liste2.contains(i) == false) {
                liste2.add(i);
            }
        }
        for ( int i =0 ; i<40 ; i++){
            test.add(alldata.get(liste2.get(i)));
        }
        return test;
    }

    /**
     * Reads every QUESTION row. Column 0 is parsed as an int for the ID, and the other nine
     * strings are passed in projection order. For example, position 2 is PROPOTION, which becomes
     * p1.
     */
    public  ArrayList<Test> getAllC () {
        ArrayList<Test> test = new ArrayList<>();
         final String [] allData= {DataBaseContract.QUESTION.ID, DataBaseContract.QUESTION.IMAG,
                 DataBaseContract.QUESTION.PROPOTION, DataBaseContract.QUESTION.PROPOTION2, DataBaseContract.QUESTION.LABELL1, DataBaseContract.QUESTION.LABELL2, DataBaseContract.QUESTION.LABELL3, DataBaseContract.QUESTION.LABELL4,
                 DataBaseContract.QUESTION.RIGHTANSWER, DataBaseContract.QUESTION.Expliqation };
        final  Cursor cursor = db.query(DataBaseContract.QUESTION.TABLENAME, allData, null, null, null, null, null);
        while (cursor.moveToNext()) {
            test.add(new Test(Integer.parseInt(cursor.getString(0)),cursor.getString(1),
                    cursor.getString(2),cursor.getString(3),cursor.getString(4),
                    cursor.getString(5),cursor.getString(6),cursor.getString(7),
                    cursor.getString(8),cursor.getString(9)));
        }
        cursor.close();
        return test;

    }

    public  ArrayList<Test> getAllQuestionC (int cat) {
        ArrayList<Test> test = new ArrayList<>();
        final String [] allData= {DataBaseContract.QUESTION.ID, DataBaseContract.QUESTION.IMAG,
                DataBaseContract.QUESTION.PROPOTION, DataBaseContract.QUESTION.PROPOTION2, DataBaseContract.QUESTION.LABELL1, DataBaseContract.QUESTION.LABELL2, DataBaseContract.QUESTION.LABELL3, DataBaseContract.QUESTION.LABELL4,
                DataBaseContract.QUESTION.RIGHTANSWER, DataBaseContract.QUESTION.Expliqation };
        String searchQuery = DataBaseContract.QUESTION.CAT+"= ? ";
        // The category is bound as a string argument. For example, cat 3 gives the selection CAT=
        // ? with argument "3".
        String [] selectionArgs ={cat+""};
        final  Cursor cursor = db.query(DataBaseContract.QUESTION.TABLENAME, allData, searchQuery, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
            test.add(new Test(Integer.parseInt(cursor.getString(0)),cursor.getString(1),
                    cursor.getString(2),cursor.getString(3),cursor.getString(4),
                    cursor.getString(5),cursor.getString(6),cursor.getString(7),
                    cursor.getString(8),cursor.getString(9)));
        }
        cursor.close();
        return test;

    }
    /**
     * Returns the last row whose ID matches, or null if none does, then closes the shared db.
     */
    public Test getAllQuestion (int id) {
        Test test=null;
        final String [] allData= {DataBaseContract.QUESTION.ID, DataBaseContract.QUESTION.IMAG,
                DataBaseContract.QUESTION.PROPOTION, DataBaseContract.QUESTION.PROPOTION2, DataBaseContract.QUESTION.LABELL1, DataBaseContract.QUESTION.LABELL2, DataBaseContract.QUESTION.LABELL3, DataBaseContract.QUESTION.LABELL4,
                DataBaseContract.QUESTION.RIGHTANSWER, DataBaseContract.QUESTION.Expliqation };
        String searchQuery = DataBaseContract.QUESTION.ID+"= ?";
        String [] selectionArgs ={id+""};
        Cursor cursor = db.query(DataBaseContract.QUESTION.TABLENAME, allData, searchQuery, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
             test=(new Test(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9)));
        }
        cursor.close();
        db.close();
        return test;

    }
    public  ArrayList<Test> moreTest () {
        ArrayList<Integer> liste2 = new ArrayList<>();
        Random rand = new Random();
        // Draws 30 distinct cursor positions in [0,449). Each one becomes one Test, read by moving
        // the cursor straight to that position.
        while (liste2.size() < 30) {
            int i = rand.nextInt(449);
            if (liste2.contains(i) == false) {
                liste2.add(i);
            }
        }
        ArrayList<Test> test = new ArrayList<>();
        final String [] allData= {DataBaseContract.QUESTION.ID, DataBaseContract.QUESTION.IMAG,
                DataBaseContract.QUESTION.PROPOTION, DataBaseContract.QUESTION.PROPOTION2, DataBaseContract.QUESTION.LABELL1, DataBaseContract.QUESTION.LABELL2, DataBaseContract.QUESTION.LABELL3, DataBaseContract.QUESTION.LABELL4,
                DataBaseContract.QUESTION.RIGHTANSWER, DataBaseContract.QUESTION.Expliqation };
        final  Cursor cursor = db.query(DataBaseContract.QUESTION.TABLENAME, allData, null, null, null, null, null);
        for (int i = 0; i< liste2.size(); i++) {
            cursor.moveToPosition(liste2.get(i));
            System.out.println(cursor.getString(3)+cursor.getString(4)+cursor.getString(5));

            test.add(new Test(Integer.parseInt(cursor.getString(0)),cursor.getString(1),
                    cursor.getString(2),cursor.getString(3),cursor.getString(4),
                    cursor.getString(5),cursor.getString(6),cursor.getString(7),
                    cursor.getString(8),cursor.getString(9)));
        }
        cursor.close();
        // Closing the shared db here means openDataBase has to run again before the next query.
        db.close();
        return test;

    }

}
