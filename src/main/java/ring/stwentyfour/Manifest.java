/*
 * Holds one permission name string constant, nested under a permission class.
 */
package ring.stwentyfour;

public final class Manifest {
  public static final class permission {
    public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION="ring.stwentyfour.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
  }
}
