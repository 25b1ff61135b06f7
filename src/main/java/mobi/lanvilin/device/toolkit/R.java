package mobi.lanvilin.device.toolkit;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int splash_fade_in = 0x7f010031;

    public static final int splash_fade_out = 0x7f010032;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f0700ef;

    public static final int ic_launcher_foreground = 0x7f0700f0;

    public static final int img_splash = 0x7f070112;

    public static final int img_splash_background = 0x7f070113;

    public static final int img_splash_foreground = 0x7f070114;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f120020;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12003b;

    public static final int default_web_client_id = 0x7f120054;

    public static final int firebase_database_url = 0x7f1201c8;

    public static final int gcm_defaultSenderId = 0x7f1201cb;

    public static final int google_api_key = 0x7f1201cd;

    public static final int google_app_id = 0x7f1201ce;

    public static final int google_crash_reporting_api_key = 0x7f1201cf;

    public static final int google_storage_bucket = 0x7f1201d0;

    public static final int project_id = 0x7f12026d;
  }

  public static final class style {
    private style() {}

    public static final int SplashTheme = 0x7f13019a;
  }
}
