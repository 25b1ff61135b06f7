package mobi.lanvilin.device.toolkit;

public final class BuildConfig {
  public static final String APPLICATION_ID = "mobi.lanvilin.device.toolkit";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 272;
  public static final String VERSION_NAME = "6.6.3";
}
