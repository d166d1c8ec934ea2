package garvidor.companyapp.training;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "garvidor.companyapp.dehghan";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.3";
  public static final String APPNAME = "tutorapp";
  public static final String APP_UUID = "YOUR_APP_UUID";
  public static final String BASE_URL_API = "https://api-host.example/api/";
  public static final String folder_name = ".tutorapp";
  public static final String pdf_link = "http://panel.example/uploads/application/pdfReader_V2.apk";
  public static final boolean isVideoSplash = true;
  public static final int pdf_version = 2;
}
