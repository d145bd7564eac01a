/*
 * Holds binding ids; only _all, with value 0, is defined.
 */
package ir.dradero.movieapp;

public class BR {
  public static final int _all = 0;
}
