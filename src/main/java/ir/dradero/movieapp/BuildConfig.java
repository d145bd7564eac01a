package ir.dradero.movieapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ir.dradero.movieapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zalrodor";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "2.9.14";
}
