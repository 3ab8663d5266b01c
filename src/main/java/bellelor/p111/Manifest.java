/*
 * Holds a permission name constant inside a nested permission class.
 */
package bellelor.p111;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="bellelor.p111.permission.C2D_MESSAGE";
  }
}
