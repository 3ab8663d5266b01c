package bellelor.p111;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
