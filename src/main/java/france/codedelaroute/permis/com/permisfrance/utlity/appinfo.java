package france.codedelaroute.permis.com.permisfrance.utlity;

/**
 * One app row of TweetAdapter: its name, its rating and its avatar's drawable id.
 */
public class appinfo {
    String name;
    float rating;
    int idavatar;

    public appinfo(String name, float rating, int idavatar) {
        this.name = name;
        this.rating = rating;
        this.idavatar = idavatar;
    }

    public String getName() {
        return name;
    }
}
