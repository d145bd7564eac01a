/*
 * An empty public class with no fields, methods or constructors declared.
 */
package ir.dradero.movieapp;

public class DataBindingTriggerClass {
}
