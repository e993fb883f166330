package france.codedelaroute.permis.com.permisfrance;

public final class BuildConfig {
    public static final String APPLICATION_ID = "france.codedelaroute.permis.com.permisfrance";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 13;
    public static final String VERSION_NAME = "8.5";
}
