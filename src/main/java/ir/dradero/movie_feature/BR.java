package ir.dradero.movie_feature;

/**
 * DataBinding class.
 */
public class BR {
  /**
   * Id 0 stands for all bindable properties; no other ids exist in this module.
   */
  public static final int _all = 0;
}
