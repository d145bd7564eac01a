/*
 * Empty final class in the DI package, with no fields, methods or annotations.
 */
package ir.dradero.movieapp.di;

public final class HiltApplication_ComponentTreeDeps {
}
