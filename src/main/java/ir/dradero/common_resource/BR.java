/*
 * Holds the binding-variable id table, which defines only id 0, named _all.
 */
package ir.dradero.common_resource;

public class BR {
  public static final int _all = 0;
}
