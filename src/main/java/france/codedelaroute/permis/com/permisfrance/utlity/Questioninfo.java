/*
 * Stores per-question state as an id, an etat flag and an array of selected ints, and implements
 * Parcelable so the state can be passed through a Parcel. writeToParcel and the Parcel constructor
 * have to keep the same field order. resultaBaseAspter reads etat to choose each result button's
 * background.
 */
package france.codedelaroute.permis.com.permisfrance.utlity;

import android.os.Parcel;
import android.os.Parcelable;

public class Questioninfo implements Parcelable {
    int id;
    /**
     * resultaBaseAspter treats 0 as one result and any other value as the other.
     */
    int etat ;
    int[] selected ;
    public Questioninfo(int id, int etat, int[] selected) {
        this.id = id;
        this.etat = etat;
        this.selected = selected;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getEtat() {
        return etat;
    }
    public void setEtat(int etat) {
        this.etat = etat;
    }
    public int[] getSelected() {
        return selected;
    }
    public void setSelected(int[] selected) {
        this.selected = selected;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(etat);
        // writeIntArray also records the array length, including a null array. That is what lets
        // createIntArray rebuild it.
        dest.writeIntArray(selected);

    }

    /**
     * Fields are read back in the same order they were written: id, etat, selected.
     */
    protected Questioninfo(Parcel in) {
        id = in.readInt();
        etat = in.readInt();
        selected = in.createIntArray();

    }

    /**
     * Android looks up this static CREATOR field to recreate Questioninfo objects from a Parcel.
     */
    public static final Creator<Questioninfo> CREATOR = new Creator<Questioninfo>() {
        @Override
        public Questioninfo createFromParcel(Parcel in) {
            return new Questioninfo(in);
        }
        @Override
        public Questioninfo[] newArray(int size) {
            return new Questioninfo[size];
        }
    };

}
