package vip.bless.ijob.utils;

/**
 * While the app is under store review, paid and contact features are hidden. The review state is
 * a setting: the Java system property ijob.reviewing ("true" while reviewing).
 */
public class AppStoreUtils {

    public static boolean isReviewing() {
        return Boolean.parseBoolean(System.getProperty("ijob.reviewing"));
    }
}
