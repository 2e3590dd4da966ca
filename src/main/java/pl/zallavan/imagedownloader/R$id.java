/*
 * Integer view-id resource constants; the private constructor forbids instances.
 */
package pl.zallavan.imagedownloader;

public final class R$id {

  public static final int coil_request_manager = 2131361975;

  public static final int view_tree_lifecycle_owner = 2131362495;

  private R$id() {}
}
