package ir.dradero.movie_feature;

/**
 * DataBinding class.
 */
public class BR {
  /**
   * Id 0 stands for all bindable properties.
   */
  public static final int _all = 0;

  public static final int comment = 1;
}
