/*
 * Holds one series card's name, image base name, score and lock flag. RecyclerCardViewAdapter
 * reads the name and image through getters and reads rating directly.
 */
package france.codedelaroute.permis.com.permisfrance.utlity;

public class Seriesinfo {
    String nameseries;
    String imageseries;
    /**
     * A new series starts locked until setLoked(false) is called.
     */
    boolean loked = true;

    public boolean isLoked() {
        return loked;
    }

    public void setLoked(boolean loked) {
        this.loked = loked;
    }
    /**
     * This field is package-private with no getter, and the adapter compares it against 34 and 0.
     */
    int rating;



    public Seriesinfo(String nameseries, String imageseries,int rating) {
        this.nameseries = nameseries;
        this.imageseries = imageseries;
        this.rating=rating;
    }


    public String getNameseries() {
        return nameseries;
    }

    public void setNameseries(String nameseries) {
        this.nameseries = nameseries;
    }

    public String getImageseries() {
        return imageseries;
    }

    public void setImageseries(String imageseries) {
        this.imageseries = imageseries;
    }
}
