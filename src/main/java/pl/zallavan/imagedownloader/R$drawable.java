/*
 * Holds integer resource ids for three drawables; the private constructor blocks any instance.
 */
package pl.zallavan.imagedownloader;

public final class R$drawable {

  public static final int circle = 2131230875;

  public static final int empty_patch = 2131230928;

  public static final int ic_loading = 2131230967;

  private R$drawable() {}
}
