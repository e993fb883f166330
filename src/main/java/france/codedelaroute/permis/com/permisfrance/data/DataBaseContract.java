/*
 * Holds the table and column names used in the app's SQLite queries. Each nested class names one
 * table: its TABLENAME plus its column names. Each one implements BaseColumns, so it also inherits
 * the _ID and _COUNT constants. DataHelper reads the QUESTION names when it builds its projections
 * and selections.
 */
package france.codedelaroute.permis.com.permisfrance.data;

import android.provider.BaseColumns;

public final class DataBaseContract {
/**
 * The private constructor keeps this holder of constants from being instantiated.
 */
private DataBaseContract(){}
    public static class FLAGS implements BaseColumns {
        public static final String TABLENAME="FLAGS";
        public static final String DESC="DESC";
        public static final String ID="ID";
        public static final String NAME="NAME";
        public static final String CATEGORIE="CATEGORIE";
    }

    public static class QUESTION implements BaseColumns{
        public static final String TABLENAME="QUESTION";
        /**
         * The constant is RIGHTANSWER but the stored column is "Answer". Test.ranswer later splits
         * that column's text.
         */
        public static final String RIGHTANSWER="Answer";
        public static final String ID="ID";
        public static final String IMAG="IMAGE";
        public static final String LABELL1="LABELL1";
        public static final String LABELL2="LABELL2";
        public static final String LABELL3="LABELL3";
        public static final String LABELL4="LABELL4";
        /**
         * getAllQuestionC filters on this column with "CAT= ?".
         */
        public static final String CAT="CAT";
        public static final String PROPOTION="PROPOTION";
        public static final String PROPOTION2="PROPOTION2";
        public static final String Expliqation="Expliqation";

    }
    public static class Categorie implements BaseColumns{
        public static final String TABLENAME="Categorie";
        public static final String Name="Name";
        public static final String Image="Image";
        public static final String ID="ID";
    }

}
